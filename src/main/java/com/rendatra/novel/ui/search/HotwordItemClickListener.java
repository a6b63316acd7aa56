/*
 * Adapter click callback for the hot-word list. It forwards each click to the fragment's
 * onHotwordClick, with the item cast to String.
 */
package com.rendatra.novel.ui.search;

import android.view.View;

import com.x.mvp.base.recycler.BaseRecyclerAdapter;

final class HotwordItemClickListener implements BaseRecyclerAdapter.OnItemClickCallback {
  private final HotwordFragment fragment;

  private HotwordItemClickListener(HotwordFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickCallback create(
      HotwordFragment fragment) {
    return new HotwordItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, Object item, int position) {
    // The cast throws ClassCastException if the adapter holds anything other than strings.
    fragment.onHotwordClick(view, (String) item, position);
  }
}
