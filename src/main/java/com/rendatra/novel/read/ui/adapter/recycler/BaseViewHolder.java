/*
 * Pairs a row view with its delegate, and calls onViewCreated once per holder, when RecyclerView
 * creates it.
 */
package com.rendatra.novel.read.ui.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemViewDelegate<T> delegate;

    public BaseViewHolder(View itemView, ItemViewDelegate<T> delegate) {
        super(itemView);

        this.delegate = delegate;

        delegate.onViewCreated();
    }
}
