/*
 * Click listener tied to one adapter and one fixed data index. Each click forwards the view and
 * that index to the adapter's dispatchItemClick, which applies the callback checks.
 */
package com.x.mvp.base.recycler;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final BaseRecyclerAdapter adapter;
    private final int position;

    private ItemClickListener(BaseRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(BaseRecyclerAdapter adapter, int position) {
        return new ItemClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchItemClick(position, v);
    }
}
