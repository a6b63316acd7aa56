/*
 * Adapter click listener that forwards each item click, with its view and position, to
 * LocalBookFragment.onItemClicked; since the constructor is private, instances come from create,
 * each bound to one fragment.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

final class LocalBookItemClickListener implements BaseItemAdapter.OnItemClickListener {
  private final LocalBookFragment fragment;

  private LocalBookItemClickListener(LocalBookFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseItemAdapter.OnItemClickListener create(LocalBookFragment fragment) {
    return new LocalBookItemClickListener(fragment);
  }

  @Override public void onItemClick(View view, int position) {
    fragment.onItemClicked(view, position);
  }
}
