/*
 * Click listener bound to one UserHobbyActivity; every click passes the clicked view straight to
 * the activity's onBackClick, and create is the only way to build one.
 */
package com.rendatra.novel.ui.user.data;

import android.view.View;

final class HobbyItemClickListener implements View.OnClickListener {
  private final UserHobbyActivity activity;

  private HobbyItemClickListener(UserHobbyActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UserHobbyActivity activity) {
    return new HobbyItemClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onBackClick(view);
  }
}
