/*
 * A ListView adapter that keeps its own copy of the items and hands row creation and filling to an
 * ItemViewDelegate. A new row view gets a delegate from createViewDelegate for that position's
 * view type, and the delegate is stored as the view's tag. A recycled row reuses the delegate from
 * its tag. Every row, new or recycled, is then filled through bindData.
 */
package com.rendatra.novel.read.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rendatra.novel.read.ui.adapter.recycler.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private List<T> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so ids change when items are inserted or reordered.
        return position;
    }


    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until setItems runs again.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate<T> delegate;

        if (convertView == null) {
            int type = getItemViewType(position);
            // The delegate is chosen only when a view is created, so the tag must later match the
            // type of any row it is recycled for.
            delegate = createViewDelegate(type);

            convertView = delegate.createView(parent);
            convertView.setTag(delegate);
            // onViewCreated runs after createView, so the delegate can look up child views of the
            // new row.
            delegate.onViewCreated();
        } else {
            //noinspection unchecked
            delegate = (ItemViewDelegate<T>) convertView.getTag();
        }

        T item = getItem(position);
        delegate.bindData(item, position);

        return convertView;
    }

    protected abstract ItemViewDelegate<T> createViewDelegate(int viewType);
}
