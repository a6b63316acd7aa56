/*
 * Generic RecyclerView adapter that keeps a data list and an optional single footer holder placed
 * at adapter position 0, so with a footer every data index is the adapter position minus one.
 * Subclasses supply layout ids, item types, holder creation and binding. The base class turns the
 * footer into view type -1, sets a per-row click listener that routes back through
 * dispatchItemClick, and shifts notify ranges by one when a footer exists. A scroll listener added
 * in the constructor tracks whether the list is settling, passes that flag to every bind, and
 * rebinds the visible rows once settling ends if the footer is enabled.
 */
package com.x.mvp.base.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * [RecyclerView]的[Adapter]基类.
 *
 * @param <D> [BaseRecyclerAdapter]的数据类型
 * @param <V> [BaseViewHolder]的子类型
 */
public abstract class BaseRecyclerAdapter<D, V extends BaseViewHolder> extends RecyclerView.Adapter {

    /**
     * 底部视图是否有效.
     */
    private boolean footerEnabled = false;

    /**
     * 上下文环境.
     */
    private Context context;

    /**
     * [RecyclerView]的[Adapter]的绑定数据.
     */
    private List<D> data;

    /**
     * 底部视图的[RecyclerView.ViewHolder].
     */
    private BaseViewHolder footerViewHolder;

    /**
     * [RecyclerView]的滚动状态.
     */
    protected boolean settling;

    /**
     * [RecyclerView]的[Adapter]中的条目的点击回调.
     */
    private OnItemClickCallback<D> itemClickCallback;


    /**
     * Constructor.
     *
     * @param recyclerView [RecyclerView]对象
     */
    public BaseRecyclerAdapter(RecyclerView recyclerView) {
        this(recyclerView, null);
    }

    /**
     * Constructor.
     *
     * @param recyclerView [RecyclerView]对象
     * @param data         绑定的数据List
     */
    public BaseRecyclerAdapter(RecyclerView recyclerView, List<D> data) {
        context = recyclerView.getContext();
        // A null list becomes a new empty ArrayList; a non-null list is kept as given, so later
        // adds, removes and setItems act on the caller's own list.
        this.data = data == null ? new ArrayList<D>() : data;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // settling is true only in SCROLL_STATE_SETTLING; idle and dragging both clear it,
                // and every later bind receives the new value.
                settling = (newState == RecyclerView.SCROLL_STATE_SETTLING);
                if (!settling) {
                    if (footerEnabled) {
                        // 滚动停止后重新绑定当前可见的条目
                        for (int i = 0; i < recyclerView.getChildCount(); i++) {
                            View child = recyclerView.getChildAt(i);
                            // Children with a negative adapter position are skipped, so
                            // bindViewHolder never receives an invalid position.
                            if (child != null && recyclerView.getChildAdapterPosition(child) >= 0) {
                                BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(child);
                                // This rebind runs with settling already false, so
                                // bindItemViewHolder sees isSettling false for rows first bound
                                // during the fling.
                                bindViewHolder(holder, recyclerView.getChildAdapterPosition(child));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置底部视图是否有效.
     *
     * @param footerEnabled true - 有效
     */
    public void setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
    }

    /**
     * 获取绑定的数据.
     */
    public List<D> getData() {
        return data;
    }

    private boolean isFooterPosition(int position) {
        // The footer occupies adapter position 0, not the end of the list.
        return hasFooter() && position == 0;
    }

    /**
     * 检查是否存在底部视图.
     *
     * @return true - 存在底部视图
     */
    public boolean hasFooter() {
        // Footer presence depends only on whether a holder has been set; footerEnabled does not
        // affect it and only controls the rebind after settling.
        return getFooterViewHolder() != null;
    }

    /**
     * 创建[ViewHolder].
     *
     * @param parent     ViewGroup
     * @param type       条目类型
     * @return ViewHolder
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int type) {
        // Type -1 is reserved for the footer and returns the one stored footer holder instead of
        // inflating a layout, so getItemType must not return -1 for data rows.
        if (type != -1) {
            return createViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(type), parent, false), type);
        }
        return getFooterViewHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createItemViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * 获取数量.
     */
    @Override
    public int getItemCount() {
        // With a footer, 5 data items give a count of 6.
        return hasFooter() ? data.size() + 1 : data.size();
    }

    /**
     * 获取条目类型.
     *
     * @param position 条目位置
     * @return 类型
     */
    @Override
    public int getItemViewType(int position) {
        // With a footer, position 0 maps to type -1 and position 3 asks getItemType(2); without
        // one, positions go to getItemType unchanged.
        return hasFooter() ? (isFooterPosition(position) ? -1 : getItemType(position - 1)) : getItemType(position);
    }

    /**
     * 绑定ItemViewHolder.
     *
     * @param holder           [BaseViewHolder].
     * @param position         条目的位置.
     */
    public void bindViewHolder(BaseViewHolder holder, int position) {
        // The footer row at position 0 is neither bound nor given a click listener.
        if (hasFooter()) {
            if (!isFooterPosition(position)) {
                holder.itemView.setOnClickListener(createItemClickListener(position - 1));
                // bindItemViewHolder gets the adapter position first and the data index second;
                // with a footer, position 4 yields data index 3.
                bindItemViewHolder((V) holder, position, (position - 1), settling);
            }
        } else {
            holder.itemView.setOnClickListener(createItemClickListener(position));
            // Without a footer, the adapter position and the data index are the same value.
            bindItemViewHolder((V) holder, position, position, settling);
        }
    }

    /**
     * 设置Footer部视图的[ViewHolder].
     */
    public void setFooterViewHolder(BaseViewHolder footerViewHolder) {
        this.footerViewHolder = footerViewHolder;
    }

    /**
     * 获取Footer部视图的[ViewHolder].
     *
     * @param <H> [BaseViewHolder]的子类型.
     * @return 可能为空
     */
    @SuppressWarnings("unchecked")
    protected <H extends BaseViewHolder> H getFooterViewHolder() {
        return (H) footerViewHolder;
    }

    /**
     * 添加数据.
     *
     * @param moreItems 数据List.
     */
    public void addItems(List<D> moreItems) {
        // start is the old size, and a footer shifts the reported range by one, so 20 items plus
        // 10 notify notifyItemRangeInserted(21, 10).
        int start = data.size();
        data.addAll(moreItems);
        // Only the new range is reported; without a footer, 20 items plus 10 give notifyItemRangeInserted(20, 10).
        notifyItemRangeInserted(hasFooter() ? start + 1 : start, moreItems.size());
    }

    /**
     * 移除数据.
     *
     * @param item 数据
     */
    @SuppressWarnings("unused")
    public void removeItem(D item) {
        // indexOf gives -1 for an absent item, which removeItemAt ignores; with duplicates only
        // the first equal item is removed.
        int location = data.indexOf(item);
        removeItemAt(location);
    }

    /**
     * 移除给定位置的数据.
     *
     * @param position 数据位置
     */
    @SuppressWarnings("unused")
    public void removeItemAt(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            // The data index is converted back to an adapter position, so with a footer index 2
            // becomes position 3.
            notifyItemRemoved(hasFooter() ? position + 1 : position);
        }
    }

    /**
     * 设置数据.
     *
     * @param newItems 数据List.
     */
    public void setItems(List<D> newItems) {
        // Clearing and refilling the same list object keeps the reference from getData current; a
        // null argument leaves the list empty before the full refresh.
        data.clear();
        if (newItems != null) {
            data.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置条目的点击监听.
     *
     * @param callback [OnItemClickCallback]的回调.
     */
    public void setOnItemClickCallback(OnItemClickCallback<D> callback) {
        this.itemClickCallback = callback;
    }

    /**
     * [RecyclerView]中的条目点击的回调接口.
     *
     * @param <D> [BaseRecyclerAdapter]的数据类型.
     */
    public interface OnItemClickCallback<D> {
        void onItemClick(View view, D data, int position);
    }

    public View.OnClickListener createItemClickListener(int position) {
        return ItemClickListener.create(this, position);
    }

    void dispatchItemClick(int position, View v) {
        // A click is dropped when no callback is set, when the view is null, or when the stored
        // index is no longer below the data size, for example after items were removed.
        if (itemClickCallback != null && v != null && getData().size() > position) {
            itemClickCallback.onItemClick(v, getData().get(position), position);
        }
    }


    /**
     * 获取条目的资源Id.
     *
     * @param type 条目类型.
     * @return 条目资源Id.
     */
    protected abstract int getItemLayoutId(int type);


    /**
     * 获取条目的类型.
     *
     * @param position 条目位置.
     * @return 条目类型.
     */
    protected abstract int getItemType(int position);

    /**
     * 创建新的[ViewHolder].
     *
     * @param view 子条目的布局View实例.
     * @param type 条目的类型.
     * @return BaseViewHolder
     */
    protected abstract V createViewHolder(View view, int type);

    /**
     * 绑定条目的[ViewHolder].子条目继承的方法.
     *
     * @param holder   [BaseViewHolder].
     * @param position 条目的位置.
     * @param isSettling List是否正在滚动
     */
    protected abstract void bindItemViewHolder(V holder, int position, int rawPosition, boolean isSettling);
}
