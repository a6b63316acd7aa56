/*
 * Item click listener for BaseItemAdapter that passes the clicked view and its position straight
 * to the onItemClick method of its FileCategoryFragment.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

final class FileCategoryItemListener implements BaseItemAdapter.OnItemClickListener {
  private final FileCategoryFragment fragment;

  private FileCategoryItemListener(FileCategoryFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseItemAdapter.OnItemClickListener create(FileCategoryFragment fragment) {
    return new FileCategoryItemListener(fragment);
  }

  @Override
  public void onItemClick(View p0, int p1) {
    fragment.onItemClick(p0, p1);
  }
}
