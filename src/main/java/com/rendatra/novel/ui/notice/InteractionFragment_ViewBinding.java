/*
 * Butter Knife binding for InteractionFragment. The constructor finds the list, the empty-state
 * layout and the refresh layout in source by id and assigns them to the fragment's fields. unbind
 * sets them and the target to null.
 */
package com.rendatra.novel.ui.notice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class InteractionFragment_ViewBinding<T extends InteractionFragment> implements Unbinder {
  protected T target;

  public InteractionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'recycler_view'", RecyclerView.class);
    target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'rlNoContent'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.rlNoContent = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
