/*
 * Long-click listener for one bound row. It sends each long click, with the position from the time
 * of binding, to the adapter, and returns the adapter's decision on whether the event is consumed.
 */
package com.rendatra.novel.read.ui.adapter.recycler;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {
    private final BaseRecyclerAdapter adapter;
    private final int position;

    private ItemLongClickListener(BaseRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.handleItemLongClick(position, v);
    }

    public static View.OnLongClickListener create(BaseRecyclerAdapter adapter, int position) {
        return new ItemLongClickListener(adapter, position);
    }
}
