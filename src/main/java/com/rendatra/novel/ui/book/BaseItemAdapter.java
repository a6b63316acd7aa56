/*
 * Drives a RecyclerView from its own item list, handing view creation and binding to a
 * RecyclerItemDelegate that the subclass picks per view type through getItemHolder. Each created
 * holder keeps its delegate, so binding reuses it without another lookup. Click and long-click
 * listeners are rebuilt on every bind from the adapter and the bound position. handleItemClick and
 * handleItemLongClick pass those events to the registered listener and then to the subclass hooks.
 */
package com.rendatra.novel.ui.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter. setItems copies into it, so later changes to the caller's list do not
     * show here.
     */
    protected final List<T> items = new ArrayList<>();

    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemDelegate<T> itemDelegate = getItemHolder(viewType);
        View view = itemDelegate.createView(parent);
        return new ItemViewHolder<>(view, itemDelegate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // onCreateViewHolder always makes an ItemViewHolder, so only a holder created elsewhere
        // reaches this throw.
        if (!(holder instanceof ItemViewHolder)) {
            throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
        }
        RecyclerItemDelegate holderPresenter = ((ItemViewHolder) holder).delegate;
        holderPresenter.bind(getItem(i), i);
        // The position is fixed at bind time. setItems calls notifyDataSetChanged, so visible rows
        // rebind with current positions.
        holder.itemView.setOnClickListener(BookListItemClickListener.create(this, i, holderPresenter));
        holder.itemView.setOnLongClickListener(FileCategoryLongClickListener.create(this, i));
    }

    /**
     * Runs in this order: the registered listener, then the delegate's recycle, then the subclass
     * hook.
     */
    final void handleItemClick(int i, RecyclerItemDelegate holderPresenter, View itemView) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemView, i);
        }
        holderPresenter.recycle();
        onItemClicked(itemView, i);
    }

    protected void onItemClicked(View itemView, int i) {
    }

    /**
     * The subclass hook runs whether or not the listener consumed the event. The result is false
     * when no listener is set.
     */
    final boolean handleItemLongClick(int i, View itemView) {
        boolean isConsume = false;
        if (itemLongClickListener != null) {
            isConsume = itemLongClickListener.onItemLongClick(itemView, i);
        }

        onItemLongClicked(itemView, i);
        return isConsume;
    }

    protected void onItemLongClicked(View itemView, int i) {
    }

    protected abstract RecyclerItemDelegate<T> getItemHolder(int i);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public T getItem(int i) {
        return items.get(i);
    }

    public List<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    public void setItems(List<T> ts) {
        items.clear();
        items.addAll(ts);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        public boolean onItemLongClick(View view, int position);
    }
}
