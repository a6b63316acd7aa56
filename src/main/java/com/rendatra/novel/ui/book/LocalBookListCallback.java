/*
 * Callback for the text-file scanner: when the loader reports its list of found files, that list
 * is passed unchanged to LocalBookFragment.showLocalBooks, on the fragment fixed at creation
 * through create.
 */
package com.rendatra.novel.ui.book;

import com.rendatra.novel.utils.filescan.TxtLoaderManager;

import java.util.List;

final class LocalBookListCallback implements TxtLoaderManager.FileListCallback {
  private final LocalBookFragment fragment;

  private LocalBookListCallback(LocalBookFragment fragment) {
    this.fragment = fragment;
  }

  public static TxtLoaderManager.FileListCallback create(LocalBookFragment fragment) {
    return new LocalBookListCallback(fragment);
  }

  @Override public void onFilesLoaded(List fileNames) {
    fragment.showLocalBooks(fileNames);
  }
}
