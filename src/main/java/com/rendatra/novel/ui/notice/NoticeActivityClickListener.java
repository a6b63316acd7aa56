package com.rendatra.novel.ui.notice;

import android.view.View;

/**
 * Passes every click to the activity's onCloseClicked. Instances come only from create, because the
 * constructor is private.
 */
final class NoticeActivityClickListener implements View.OnClickListener {
  private final NoticeActivity activity;

  private NoticeActivityClickListener(NoticeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onCloseClicked(view);
  }

  public static View.OnClickListener create(NoticeActivity activity) {
    return new NoticeActivityClickListener(activity);
  }
}
