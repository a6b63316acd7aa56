package com.x.mvp.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * [RecyclerView]的[Adapter]绑定的[ViewHolder]的基类.
 *
 * @param <D> [BaseViewHolder]的数据类型.
 */
public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder {

    /**
     * Constructor.
     *
     * @param itemView Item的View.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binds ButterKnife views on the item view, so subclass fields are ready once
        // super(itemView) returns.
        ButterKnife.bind(this, itemView);
    }

    /**
     * 绑定数据.
     *
     * @param data 数据.
     */
    public abstract void bindData(D data);

    /**
     * 当数据被 bind 到 Item View 的时候调用
     */
    public void onBind(D data, int position) {
    }
}
