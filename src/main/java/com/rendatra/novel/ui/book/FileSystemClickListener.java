/*
 * Click listener that passes each click, with the clicked view, to onAddBookClick on the
 * FileSystemActivity it was created with.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

final class FileSystemClickListener implements View.OnClickListener {
  private final FileSystemActivity activity;

  private FileSystemClickListener(FileSystemActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FileSystemActivity activity) {
    return new FileSystemClickListener(activity);
  }

  @Override
  public void onClick(View p0) {
    activity.onAddBookClick(p0);
  }
}
