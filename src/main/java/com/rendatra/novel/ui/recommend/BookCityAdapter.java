/*
 * Recycler adapter that shows a list of book-city items with a single view type, inflating the
 * same item layout for every row and handing each row's item and position to BookHolder.onBind.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;

import com.rendatra.novel.R;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;

public class BookCityAdapter extends BaseRecyclerAdapter {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bookcity_lst;
    }

    @Override
    protected BaseViewHolder createViewHolder(View root, int type) {
        return new BookHolder(root);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // When no data list is set, the count comes from the superclass instead, because calling
        // size on a null list would throw.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        holder.onBind(getData().get(position), position);
    }

    protected BookCityAdapter() {
        super(null);
    }
}
