/*
 * Click listener that forwards every click, with the clicked view, to onCategoryClick of the
 * FileCategoryFragment it was created with.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

final class FileCategoryClickListener implements View.OnClickListener {
  private final FileCategoryFragment fragment;

  private FileCategoryClickListener(FileCategoryFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(FileCategoryFragment fragment) {
    return new FileCategoryClickListener(fragment);
  }

  @Override
  public void onClick(View p0) {
    fragment.onCategoryClick(p0);
  }
}
