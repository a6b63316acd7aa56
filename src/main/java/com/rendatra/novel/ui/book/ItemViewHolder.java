/*
 * RecyclerView holder that keeps the row's delegate next to its item view, so binding code can
 * reach it through the public field.
 */
package com.rendatra.novel.ui.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public RecyclerItemDelegate<T> delegate;

    public ItemViewHolder(View itemView, RecyclerItemDelegate<T> delegateProxy) {
        super(itemView);
        this.delegate = delegateProxy;
        // Runs once per holder, at construction, not on each bind.
        delegate.init();
    }

}
