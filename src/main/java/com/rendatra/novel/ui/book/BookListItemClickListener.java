/*
 * Click listener bound to one adapter row. At creation it captures the adapter, the row position
 * and a RecyclerItemDelegate, and on each click it calls the adapter's handleItemClick with them
 * plus the clicked view.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

final class BookListItemClickListener implements View.OnClickListener {
    private final BaseItemAdapter adapter;
    /**
     * Captured at creation and never updated, so a click always reports the position the listener
     * was built with.
     */
    private final int position;
    private final RecyclerItemDelegate delegate;

    private BookListItemClickListener(BaseItemAdapter adapter, int position, RecyclerItemDelegate delegate) {
        this.adapter = adapter;
        this.position = position;
        this.delegate = delegate;
    }

    public static View.OnClickListener create(BaseItemAdapter adapter, int position, RecyclerItemDelegate delegate) {
        return new BookListItemClickListener(adapter, position, delegate);
    }

    @Override
    public void onClick(View view) {
        this.adapter.handleItemClick(this.position, this.delegate, view);
    }
}
