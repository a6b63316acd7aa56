/*
 * Long-click listener bound to an adapter and a fixed item position; it returns whatever
 * handleItemLongClick returns, so that result decides whether the long click counts as consumed.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

final class FileCategoryLongClickListener implements View.OnLongClickListener {
  private final BaseItemAdapter adapter;

  private final int position;

  private FileCategoryLongClickListener(BaseItemAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnLongClickListener create(BaseItemAdapter adapter, int position) {
    return new FileCategoryLongClickListener(adapter, position);
  }

  @Override
  public boolean onLongClick(View p0) {
    return adapter.handleItemLongClick(position, p0);
  }
}
