/*
 * Click listener that forwards every click, with the clicked View, to onBackClicked on the
 * BookChapterActivity passed to create.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ChapterActivityClickListener implements View.OnClickListener {
  private final BookChapterActivity activity;

  private ChapterActivityClickListener(BookChapterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookChapterActivity activity) {
    return new ChapterActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClicked(view);
  }
}
