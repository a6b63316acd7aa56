package com.rendatra.novel.ui.main;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to AboutActivity.onBackClick for the activity
 * captured at creation.
 */
final class AboutClickListener implements View.OnClickListener {
  private final AboutActivity activity;

  private AboutClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener create(AboutActivity activity) {
    return new AboutClickListener(activity); 
  }
}
