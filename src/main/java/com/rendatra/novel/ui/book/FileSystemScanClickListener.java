/*
 * Click listener that passes each click and its view to onBackClick on the FileSystemActivity
 * supplied when it was created.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

final class FileSystemScanClickListener implements View.OnClickListener {
  private final FileSystemActivity activity;

  private FileSystemScanClickListener(FileSystemActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FileSystemActivity activity) {
    return new FileSystemScanClickListener(activity);
  }

  @Override
  public void onClick(View p0) {
    activity.onBackClick(p0);
  }
}
