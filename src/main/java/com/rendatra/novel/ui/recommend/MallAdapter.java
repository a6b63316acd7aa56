/*
 * Turns a list of shop entries into a single-type recycler list in which every row uses one layout
 * and one holder class; the base adapter asks for layout, type, holder and binding in turn.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendatra.novel.R;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.HomeBookCity;

import java.util.List;

/**
 * Mall goods of the discovery page, one MallHolderFound per HomeBookCity.Shop.
 */
public class MallAdapter extends BaseRecyclerAdapter {

    public MallAdapter(RecyclerView recyclerView, List<HomeBookCity.Shop> shops) {
        super(recyclerView, shops);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_found_mall;
    }

    @Override
    protected int getItemType(int position) {
        // Every row has the same view type, so any cached holder can be reused for any row.
        return 0;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new MallHolderFound(view);
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // Binds by rawPosition, which is the index into the data list, rather than by position.
        holder.onBind(getData().get(rawPosition), rawPosition);
    }
}
