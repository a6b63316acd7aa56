/*
 * Click listener that hands its activity and the clicked view to UserHobbyActivity.access$9700; it
 * keeps only the activity reference given to create.
 */
package com.rendatra.novel.ui.user.data;

import android.view.View;

final class HobbyTagClickListener implements View.OnClickListener {
  private final UserHobbyActivity activity;

  private HobbyTagClickListener(UserHobbyActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UserHobbyActivity activity) {
    return new HobbyTagClickListener(activity);
  }

  @Override public void onClick(View view) {
    UserHobbyActivity.access$9700(activity, view);
  }
}
