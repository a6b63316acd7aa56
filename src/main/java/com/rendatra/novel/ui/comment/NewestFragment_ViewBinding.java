/*
 * Connects NewestFragment's list, empty-state view and refresh-layout fields to views found by id
 * in its inflated layout, and clears them again on unbind.
 */
package com.rendatra.novel.ui.comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class NewestFragment_ViewBinding<T extends NewestFragment> implements Unbinder {
  protected T target;

  public NewestFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'recycler_view'", RecyclerView.class);
    target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'rlNoContent'", RelativeLayout.class);

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. The target is set to null at the end, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.recycler_view = null;
    target.rlNoContent = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
