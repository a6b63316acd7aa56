/*
 * A RecyclerView adapter that keeps its own item list and builds each row through an
 * ItemViewDelegate chosen by view type. onCreateViewHolder wraps the delegate's view in a
 * BaseViewHolder. onBindViewHolder fills the row, then attaches click and long-click listeners
 * that carry the bound position. When a row is clicked, handleItemClick calls the external
 * listener, then the delegate, then the subclass hook. For a long click, only the external
 * listener decides whether the event is consumed. setItems replaces the list contents and redraws
 * every row.
 */
package com.rendatra.novel.read.ui.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<T> items = new ArrayList<>();

    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = createViewDelegate(viewType);

        View itemView = delegate.createView(parent);

        return new BaseViewHolder<>(itemView, delegate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holders come from onCreateViewHolder, which always makes a BaseViewHolder, so this check
        // fails only for a holder created elsewhere.
        if (!(holder instanceof BaseViewHolder)) {
            throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
        }

        ItemViewDelegate delegate = ((BaseViewHolder) holder).delegate;
        delegate.bindData(getItem(position), position);

        // New listener objects are made on every bind, so each holds the position of its latest
        // bind.
        holder.itemView.setOnClickListener(ItemClickListener.create(this, position, delegate));
        holder.itemView.setOnLongClickListener(ItemLongClickListener.create(this, position));
    }

    /**
     * Order is external listener, then delegate, then subclass hook; each runs even if an earlier
     * one did nothing.
     */
    final void handleItemClick(int position, ItemViewDelegate delegate, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }

        delegate.onItemClicked();
        onItemClicked(view, position);
    }

    /**
     * The subclass hook runs even when no listener is set, but its result does not count: with no
     * listener the long click is reported as not consumed.
     */
    boolean handleItemLongClick(int position, View view) {
        boolean consumed = false;
        if (itemLongClickListener != null) {
            consumed = itemLongClickListener.onItemLongClick(view, position);
        }

        onItemLongClicked(view, position);
        return consumed;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected void onItemClicked(View view, int position) {
    }

    protected void onItemLongClicked(View view, int position) {
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected abstract ItemViewDelegate<T> createViewDelegate(int viewType);

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Copies the elements and redraws every row, with no per-item change events.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {

        boolean onItemLongClick(View view, int position);
    }
}
