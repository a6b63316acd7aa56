/*
 * Adapts a FollowMeActivity into a View.OnClickListener that forwards every click, with the
 * clicked view, to the activity's onBackClick. Instances come only from create.
 */
package com.rendatra.novel.ui.setup;

import android.view.View;

final class FollowMeClickListener implements View.OnClickListener {
  private final FollowMeActivity activity;

  private FollowMeClickListener(FollowMeActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FollowMeActivity activity) {
    return new FollowMeClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
