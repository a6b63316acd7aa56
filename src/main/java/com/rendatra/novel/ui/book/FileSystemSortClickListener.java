/*
 * Click listener that passes each click and its view to onSelectAllClick on the FileSystemActivity
 * supplied when it was created.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

final class FileSystemSortClickListener implements View.OnClickListener {
  private final FileSystemActivity activity;

  private FileSystemSortClickListener(FileSystemActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FileSystemActivity activity) {
    return new FileSystemSortClickListener(activity);
  }

  @Override
  public void onClick(View p0) {
    activity.onSelectAllClick(p0);
  }
}
