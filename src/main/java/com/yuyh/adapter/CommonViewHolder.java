/*
 * Provides a ListView item holder that inflates a row layout, tags the row with itself and caches
 * child views by ID. obtain reuses the holder stored in a recycled row's tag when its layout ID
 * matches and builds a new holder otherwise. The setters look children up through findView and
 * return the holder for chaining.
 */
package com.yuyh.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 通用 ViewHolder，缓存列表项中的控件并提供设置文字、颜色、可见性的方法
 */
public class CommonViewHolder {

    protected CommonViewHolder() {
    }

    protected Context context;

    /**
     * 缓存列表项中的View
     */
    private SparseArray<View> viewCache = new SparseArray<View>();

    /**
     * View资源，及每个Item的根布局
     */
    private View view;

    /**
     * 缓存使用Inflate膨胀出来的View，以布局资源ID为key，View为value
     */
    private SparseArray<View> inflatedViews = new SparseArray<View>();

    /**
     * 布局资源
     */
    protected int layoutId;

    /**
     * 每个Item的位置
     */
    protected int position;

    protected CommonViewHolder(Context context, int position, ViewGroup parent, int layoutId) {
        this.view = inflatedViews.get(layoutId);
        this.position = position;
        this.context = context;
        this.layoutId = layoutId;

        // 缓存中没有该布局时才需要膨胀出View
        if (view == null) {
            // Passing false for attachToRoot lets the parent size the row, while the list rather
            // than this call adds it.
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            inflatedViews.put(layoutId, view);
            // Tagging the row with this holder is what lets obtain recover it from a recycled
            // convertView.
            view.setTag(this);
        }
    }

    /**
     * Called on an existing holder; only the arguments decide the result, not the receiver's own
     * fields.
     */
    @SuppressWarnings("unchecked")
    public <BVH extends CommonViewHolder> BVH obtain(Context context, int position, View convertView, ViewGroup parent,
                                                     int layoutId) {
        CommonViewHolder holder = null;
        if (convertView == null) {
            holder = new CommonViewHolder(context, position, parent, layoutId);
        } else {
            holder = (CommonViewHolder) convertView.getTag();

            // 如果不同的ItemView对应同一个ViewHolder，这里需要做处理
            if (holder.layoutId != layoutId) {
                holder = new CommonViewHolder(context, position, parent, layoutId);
            } else {
                // With the same layout only the position changes, so the cached child views are
                // kept.
                holder.setPosition(position);
            }
        }
        return (BVH) holder;
    }

    /**
     * 获取item布局的根rootView
     */
    public View getRootView() {
        // Index 0 is the first layout inflated by this holder, which is its row root.
        return inflatedViews.valueAt(0);
    }

    /**
     * 根据布局资源ID返回已膨胀出的对应View
     *
     * @param layoutId 布局资源ID
     */
    public View getInflatedView(int layoutId) {
        return inflatedViews.get(layoutId);
    }

    /**
     * 从View中通过控件的资源ID查找该控件
     *
     * @param viewId 控件的资源ID
     * @return 查找到的控件
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        View v = viewCache.get(viewId);
        if (v == null) {
            // A missing ID stores null, so the next call searches again.
            v = view.findViewById(viewId);
            viewCache.put(viewId, v);
        }
        return (V) v;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 设置指定TextView的text
     */
    public CommonViewHolder setText(int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
        return this;
    }

    /**
     * 设置指定TextView字体颜色
     */
    public CommonViewHolder setTextColor(int viewId, int color) {
        ((TextView) findView(viewId)).setTextColor(color);
        return this;
    }

    /**
     * 设置指定View隐藏可见<br>
     * 使用View.GONE隐藏，使用View.VISIBLE可见
     */
    public CommonViewHolder setVisible(int viewId, boolean visible) {
        // GONE also removes the view's space from the layout, unlike INVISIBLE.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
