package com.rendatra.novel.ui.user.data;

import android.view.View;

/**
 * Forwards clicks to PersonDataActivity.onBackClick. It holds a strong reference to
 * the activity.
 */
final class PersonDataClickListener implements View.OnClickListener {
  private final PersonDataActivity activity;

  private PersonDataClickListener(PersonDataActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonDataActivity activity) {
    return new PersonDataClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
