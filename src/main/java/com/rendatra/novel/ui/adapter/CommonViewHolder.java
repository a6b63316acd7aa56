/*
 * Wraps one RecyclerView row and caches child views by id, so repeated binds of a recycled row
 * skip the findViewById search. The header, footer and item flags are set by
 * BaseRecyclerAdapter.createItemViewHolder, which marks the kind of row the holder was built for.
 */
package com.rendatra.novel.ui.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    private SparseArrayCompat<View> mViewCache = new SparseArrayCompat<>();
    public boolean mIsHeader;
    public boolean mIsFooter;
    public boolean mIsItem;

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 获取View
     * @param id viewId
     * @param <T> View
     * @return 用那个的时候记得加上参数
     */
    public <T extends View> T getView(int id) {
        // SparseArrayCompat.get returns null both for a missing key and for a stored null. An id
        // that matches no view is therefore searched again on every call.
        View view = mViewCache.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViewCache.put(id, view);
        }
        return (T) view;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public CommonViewHolder setText(int id, String txt) {
        TextView view = getView(id);
        view.setText(txt);
        return this;
    }
}
