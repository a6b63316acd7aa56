/*
 * Click listener that hands its activity and the clicked view to UserHobbyActivity.access$9500; it
 * keeps only the activity reference given to create.
 */
package com.rendatra.novel.ui.user.data;

import android.view.View;

final class HobbyViewClickListener implements View.OnClickListener {
  private final UserHobbyActivity activity;

  private HobbyViewClickListener(UserHobbyActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UserHobbyActivity activity) {
    return new HobbyViewClickListener(activity);
  }

  @Override public void onClick(View view) {
    UserHobbyActivity.access$9500(activity, view);
  }
}
