/*
 * Wraps a RecyclerView item view, remembers its view type and caches child views by resource ID so
 * repeated binds skip findViewById. The setter methods return the holder so calls can be chained.
 */
package com.yuyh.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    protected Context context;

    private int viewType;

    private SparseArray<View> viewCache;

    private View rootView;

    public RecyclerViewHolder(Context context, int viewType, View itemView) {
        super(itemView);
        viewCache = new SparseArray<View>();
        this.context = context;
        this.viewType = viewType;
        this.rootView = itemView;
        // The tag lets code holding only the item view get back to this holder.
        this.rootView.setTag(this);
    }

    /**
     * 根据指定的资源ID，返回对应的View视图
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        View v = viewCache.get(viewId);
        if (v == null) {
            // Searches once per ID, and later calls hit the cache; a missing view stays null and
            // is searched again.
            v = rootView.findViewById(viewId);
            viewCache.put(viewId, v);
        }
        return (V) v;
    }

    /**
     * 返回Holder所属ViewType
     */
    public int getViewType() {
        return viewType;
    }

    /**
     * 设置Item点击事件
     */
    public RecyclerViewHolder setClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener on the whole item, not on a child view.
        rootView.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置指定View图片资源
     */
    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) findView(viewId)).setImageResource(resId);
        return this;
    }

    /**
     * 设置指定View隐藏可见
     */
    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
