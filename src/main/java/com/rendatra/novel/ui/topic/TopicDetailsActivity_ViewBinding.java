/*
 * Connects the activity's view fields and the report-talk click handler to views found by id in
 * the given source view. Each lookup is required, so a missing id fails during binding rather than
 * leaving a null field. unbind clears those fields, detaches the click listener and drops the
 * target, and calling it a second time throws.
 */
package com.rendatra.novel.ui.topic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TopicDetailsActivity_ViewBinding<T extends TopicDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View reportTalkView;

  public TopicDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.appbar_container = Utils.findRequiredViewAsType(source, R.id.appbar_container, "field 'appbar_container'", FrameLayout.class);
    target.ptr_frame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptr_frame'", PtrFrameLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_report_talk, "method 'onClick'");
    reportTalkView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fake_status_bar = null;
    target.recycler_view = null;
    target.appbar_container = null;
    target.ptr_frame = null;
    target.swipeRefresh = null;

    reportTalkView.setOnClickListener(null);
    reportTalkView = null;

    this.target = null;
  }
}
