/*
 * Scroll listener for a NestedScrollView. It passes each scroll change to the detail activity's
 * onScrollChanged, together with the fixed offset captured when create was called.
 */
package com.rendatra.novel.ui.book;

import android.support.v4.widget.NestedScrollView;


final class BookDetailScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final BookDetialActivity activity;
    private final float scrollOffset;

    private BookDetailScrollListener(BookDetialActivity activity, float offset) {
        this.activity = activity;
        this.scrollOffset = offset;
    }

    public static NestedScrollView.OnScrollChangeListener create(BookDetialActivity activity, float offset) {
        return new BookDetailScrollListener(activity, offset);
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int offset1, int offset2, int offset3, int offset4) {
        // The four ints arrive as scroll x, scroll y, old scroll x and old scroll y, and are
        // forwarded after the stored offset in that order.
        this.activity.onScrollChanged(this.scrollOffset, nestedScrollView, offset1, offset2, offset3, offset4);
    }
}
