/*
 * Sets NoticeFragment's three view fields by looking up their ids in the given root view, and
 * nulls them again on unbind. All the lookups happen at once in the constructor, and unbind works
 * only once per binding.
 */
package com.rendatra.novel.ui.notice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  public NoticeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type, and names
    // the field in its message.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'recycler_view'", RecyclerView.class);
    target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'rlNoContent'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.rlNoContent = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
