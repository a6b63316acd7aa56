package com.rendatra.novel.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Adapter positions run headers first, then mData items, then footers. Header views get view types
 * from 10000 and footer views from 20000, so they never collide with the default item type from
 * the superclass. Subclasses fill data rows in convert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected int mLayoutResId;
    protected List<T> mData;
    protected LayoutInflater mInflater;

    protected SparseArrayCompat<View> mHeaderViews;
    protected SparseArrayCompat<View> mFooterViews;

    //item的基本类型
    private final int mHeaderTypeBase = 10000;
    private final int mFooterTypeBase = 20000;

    //防误触间隔
    private long mClickInterval = 900;
    /**
     * Shared by every holder of this adapter, so the 900 ms window applies across all items, not
     * per item. It starts at 0, so the first click always passes.
     */
    private long mLastClickTime;

    /**
     * Listener fields are read only when a holder is created, so a listener assigned afterwards
     * reaches only holders created later.
     */
    protected OnItemClickListener mItemClickListener;
    protected OnItemLongClickListener mItemLongClickListener;
    protected OnChildClickListener mChildClickListener;
    protected OnChildLongClickListener mChildLongClickListener;
    protected OnFooterClickListener mFooterClickListener;
    protected OnFooterLongClickListener mFooterLongClickListener;
    protected OnItemThrottleClickListener mThrottleClickListener;

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an xml
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)} )}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle effcient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever returns CommonViewHolder.
        bindItemView((CommonViewHolder) holder, position);
    }



    /**
     * Hook for an item row whose data index has no entry in mData; realPosition here is already
     * the data index. The default does nothing.
     */
    public void onBindItem(CommonViewHolder holder, int realPosition) {

    }

    /**
     * Called when a view created by this adapter has been attached to a window.
     * <p/>
     * <p>This can be used as a reasonable signal that the view is about to be seen
     * by the user. If the adapter previously freed any resources in
     * {@link #onViewDetachedFromWindow(RecyclerView.ViewHolder)}
     * those resources should be restored here.</p>
     *
     * @param holder Holder of the view being attached
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Runs on every attach, since a recycled holder may now sit at a header or footer
        // position.
        setFullSpanForHeaderFooter((CommonViewHolder) holder);
    }

    public BaseRecyclerAdapter(@LayoutRes int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public View getEmptyView() {
        return null;
    }

    /**
     * With two headers, positions 0 and 1 return 10000 and 10001. With two headers and five items,
     * position 7 is footer index 0. Data rows fall through to the superclass type.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // keyAt walks keys in ascending order, which matches insertion order because each new
            // header key is one above the last.
            return mHeaderViews.keyAt(position);
        }
        if (isFooterPosition(position)) {
            return mFooterViews.keyAt(position - getHeaderCount() - getDataCount());
        }
        return super.getItemViewType(position);
    }

    @NonNull
    public CommonViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the first parent seen and reused after that.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }

        CommonViewHolder holder;

        //头部
        if (mHeaderViews != null) {
            // Headers are checked first; a view type that matches no header or footer key becomes
            // a data item.
            View headerView = mHeaderViews.get(viewType);
            if (headerView != null) {
                holder = new CommonViewHolder(headerView);
                holder.mIsHeader = true;
                bindChildClick(holder);
                bindChildLongClick(holder);
                return holder;
            }
        }

        //尾部
        if (mFooterViews != null) {
            View footerView = mFooterViews.get(viewType);
            if (footerView != null) {
                holder = new CommonViewHolder(footerView);
                holder.mIsFooter = true;
                bindFooterClick(holder);
                bindFooterLongClick(holder);
                return holder;
            }
        }

        // Item
        // 为空页面
        View emptyView = getEmptyView();
        // When getEmptyView returns a view, it is used for every data holder instead of inflating
        // mLayoutResId.
        if (emptyView != null) {
            holder = new CommonViewHolder(emptyView);
        } else {
            holder = new CommonViewHolder(mInflater.inflate(mLayoutResId, parent, false));
        }
        holder.mIsItem = true;
        // bindThrottleClick runs after bindItemClick and replaces its click listener on the same
        // view, so when both listeners are set only the throttled one fires.
        bindItemClick(holder);
        bindThrottleClick(holder);
        bindItemLongClick(holder);
        return holder;
    }

    public void bindItemView(CommonViewHolder holder, int position) {
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }

        // With one header, position 3 binds mData index 2.
        if (mData != null && toDataPosition(position) < mData.size()) {
            //有数据
            convert(holder, toDataPosition(position), mData.get(toDataPosition(position)));
        } else {
            //没有数据
            onBindItem(holder, toDataPosition(position));
        }
    }

    /**
     * Turns an adapter position into an mData index: with two headers, position 2 gives 0. Header
     * positions give negative values.
     */
    public int toDataPosition(int realPosition) {
        return realPosition - getHeaderCount();
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return getHeaderCount() + getDataCount() + getFooterCount();
    }

    public int getDataCount() {
        return mData == null ? 0 : mData.size();
    }

    public void addHeaderView(View header) {
        addHeaderView(header, false);
    }

    /**
     * Each key is 10000 plus the header count before insertion: the first header gets 10000, the
     * second 10001. Adding the same view twice makes two header rows.
     */
    public void addHeaderView(View header, boolean isHeader) {
        if (mHeaderViews == null) {
            mHeaderViews = new SparseArrayCompat<>();
        }
        //下标就是itemType
        mHeaderViews.put(mHeaderViews.size() + mHeaderTypeBase, header);
    }

    public boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    public int getHeaderCount() {
        return null == mHeaderViews ? 0 : mHeaderViews.size();
    }


    public boolean isFooterPosition(int position) {
        // Footers occupy positions from headers + data up to, but not including, headers + data +
        // footers. With 1 header, 4 items and 2 footers, that is positions 5 and 6.
        return position >= getHeaderCount() + getDataCount() && position < getHeaderCount() + getDataCount() + getFooterCount();
    }

    public int getFooterCount() {
        return null == mFooterViews ? 0 : mFooterViews.size();
    }

    public void setData(List<T> data) {
        setData(data, false);
    }

    /**
     * A null list is replaced by an empty ArrayList. A non-null list is kept by reference, not
     * copied, so later changes to it reach the adapter. Without notify, the caller must call a
     * notify method itself.
     */
    public void setData(List<T> data, boolean notify) {
        if (null == data) {
            mData = new ArrayList<>();
        } else {
            mData = data;
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemThrottleClickListener(OnItemThrottleClickListener itemThrottleClickListener) {
        mThrottleClickListener = itemThrottleClickListener;
    }

    /**
     * 绑定header
     *
     * @param holder holder
     */
    private void bindChildClick(final CommonViewHolder holder) {
        if (mChildClickListener == null) {
            return;
        }
        if (holder.itemView == null) return;
        // The position passed on is the adapter position, headers included. It is read at click
        // time, so it follows later moves.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChildClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    /**
     * 绑定header 长按
     *
     * @param holder holder
     */
    private void bindChildLongClick(final CommonViewHolder holder) {
        if (mChildLongClickListener == null) {
            return;
        }
        if (holder.itemView == null) return;
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mChildLongClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    /**
     * 底部长按
     *
     * @param holder holder
     */
    private void bindFooterLongClick(final CommonViewHolder holder) {
        if (mFooterLongClickListener == null) {
            return;
        }
        if (holder.itemView == null) return;
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mFooterLongClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
                return true;
            }
        });
    }

    /**
     * 底部点击
     *
     * @param holder holder
     */
    private void bindFooterClick(final CommonViewHolder holder) {
        if (mFooterClickListener == null) {
            return;
        }
        if (holder.itemView == null) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFooterClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    /**
     * 绑定item
     *
     * @param holder holder
     */
    private void bindItemClick(final CommonViewHolder holder) {
        if (mItemClickListener == null) {
            return;
        }
        if (holder.itemView == null) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    /**
     * 设置防止快速点击
     *
     * @param holder holder
     */
    private void bindThrottleClick(final CommonViewHolder holder) {
        if (mThrottleClickListener == null) {
            return;
        }
        if (holder.itemView != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Wall-clock time in milliseconds.
                    long curTime = Calendar.getInstance().getTimeInMillis();
                    // If one click passed at 500 ms, a click at 1000 ms is dropped. Only clicks at
                    // least 900 ms after the last passed one reach the listener, and dropped
                    // clicks do not restart the window.
                    if (curTime - mLastClickTime >= mClickInterval) {
                        mThrottleClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                        mLastClickTime = curTime;
                    }
                }
            });
        }
    }

    /**
     * 绑定item长按
     *
     * @param holder holder
     */
    private void bindItemLongClick(final CommonViewHolder holder) {
        if (mItemLongClickListener == null) {
            return;
        }
        if (holder.itemView == null) return;
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemLongClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
                return true;
            }
        });
    }

    /**
     * Called by RecyclerView when it starts observing this Adapter.
     * <p>
     * Keep in mind that same adapter may be observed by multiple RecyclerViews.
     *
     * @param recyclerView The RecyclerView instance which started observing this adapter.
     * @see #onDetachedFromRecyclerView(RecyclerView)
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read once here, so it must be set on the RecyclerView before the
        // adapter for headers and footers to get full span.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // The previous lookup is kept and wrapped, so span sizes set for data rows before
            // attach still apply.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and footers fill the whole row. Data rows keep the previous lookup's
                    // size, or 1 when there is none.
                    return (isHeaderPosition(position) || isFooterPosition(position)) ?
                            gridManager.getSpanCount() : (spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1);
                }
            });
        }
    }


    public void setFullSpanForHeaderFooter(CommonViewHolder holder) {
        // Runs the superclass attach callback, since onViewAttachedToWindow delegates here without
        // calling it itself.
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Only staggered grid params support full span; rows under other layout managers are
            // left alone.
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    /**
     * 填充item
     *
     * @param holder   CommonViewHolder
     * @param position item position
     * @param info     data
     */
    public abstract void convert(CommonViewHolder holder, int position, T info);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnChildClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnFooterClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnFooterLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnChildLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnItemThrottleClickListener {
        void onItemClick(View view, int position);
    }
}
