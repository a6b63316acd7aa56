/*
 * Routes every click on a view it is attached to into MainActivity.onSexGuideSkipped, passing
 * along the group given at creation and the clicked view.
 */
package com.rendatra.novel.ui.main;

import android.view.View;
import android.view.ViewGroup;

final class MainTabClickListener implements View.OnClickListener {
  private final MainActivity activity;
  private final ViewGroup group;


  private MainTabClickListener(
      MainActivity activity, ViewGroup group) {
    this.activity = activity;
    this.group = group;
  }


  public static View.OnClickListener create(
      MainActivity activity, ViewGroup group) {
      return new MainTabClickListener(activity, group);
  }

  @Override
  public void onClick(View view) {
    activity.onSexGuideSkipped(group, view);
  }
}
