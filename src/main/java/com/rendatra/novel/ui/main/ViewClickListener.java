/*
 * Click listener that passes the clicked view, with the ViewGroup fixed when it was created, to
 * MainActivity.onWomanSelected.
 */
package com.rendatra.novel.ui.main;

import android.view.View;
import android.view.ViewGroup;

final class ViewClickListener implements View.OnClickListener {
  private final MainActivity activity;
  private final ViewGroup group;

  /**
   * Private, so instances come only from create.
   */
  private ViewClickListener(MainActivity activity, ViewGroup group) {
    this.activity = activity;
    this.group = group;
  }

  public static View.OnClickListener create(final MainActivity activity, final ViewGroup group) {
    return new ViewClickListener(activity, group);
  }

  /**
   * Each click forwards the same stored group together with the view that was clicked.
   */
  @Override public void onClick(View v) {
    activity.onWomanSelected(group, v);
  }
}
