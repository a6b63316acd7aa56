/*
 * Relays NestedScrollView scroll changes to WelfareFragment.onScrollChanged, adding a fixed index
 * chosen at creation so the fragment can tell which listener reported the event.
 */
package com.rendatra.novel.ui.welfare;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.NestedScrollView.OnScrollChangeListener;

final class ScrollChangeListener implements OnScrollChangeListener {
  private final WelfareFragment fragment;

  /**
   * The index is passed through unchanged on every event, and its meaning is set by whoever
   * creates the listener.
   */
  private final int index;

  private ScrollChangeListener(WelfareFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  public static OnScrollChangeListener create(WelfareFragment fragment, int index) {
    return new ScrollChangeListener(fragment, index);
  }

  @Override
  public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
      int oldScrollY) {
    fragment.onScrollChanged(index, v, scrollX, scrollY, oldScrollX, oldScrollY);
  }
}
