/*
 * Click listener for one bound row. It stores the adapter, the position from the time of binding,
 * and the row's delegate, and sends each click to the adapter's handleItemClick.
 */
package com.rendatra.novel.read.ui.adapter.recycler;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final BaseRecyclerAdapter adapter;
    private final int position;
    private final ItemViewDelegate delegate;

    private ItemClickListener(BaseRecyclerAdapter adapter, int position, ItemViewDelegate delegate) {
        this.adapter = adapter;
        this.position = position;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        adapter.handleItemClick(position, delegate, v);
    }

    /**
     * The factory keeps the constructor private, so instances are only made from within this
     * package.
     */
    public static View.OnClickListener create(BaseRecyclerAdapter adapter, int position, ItemViewDelegate delegate) {
        return new ItemClickListener(adapter, position, delegate);
    }
}
