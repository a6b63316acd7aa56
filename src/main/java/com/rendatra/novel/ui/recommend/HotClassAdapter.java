/*
 * Adapter for a hot-class grid whose tiles place their image left, centre or right depending on
 * position. It starts with null data, reports view type 0 for every row, and binds through onBind
 * with the position so bindHotClass can pick the alignment. The bindData path leads to
 * onBindEmpty, which does nothing, so only onBind shows content.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.HomeBookCity;

public class HotClassAdapter extends BaseRecyclerAdapter {

    protected HotClassAdapter() {
        // Null is passed as the data; until data is set, getItemCount uses the base count.
        super(null);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_hot_class;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new HotHolder(view);
    }

    @Override
    protected int getItemType(int viewType) {
        return 0;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // Uses onBind, not bindData, because alignment needs the position.
        holder.onBind(getData().get(position),position);
    }
    @Override
    public int getItemCount() {
        // Null data falls back to the base count; an empty list gives 0.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    class HotHolder extends BaseViewHolder{
        @BindView(R.id.tv_hot_class)
        TextView tv_hot_class;
        @BindView(R.id.iv_hot_class)
        ImageView iv_hot_class;
        @BindView(R.id.rl_item_hotclass)
        RelativeLayout rl_item_hotclass;
        public HotHolder(View itemView) {
            super(itemView);
        }

        public void onBindEmpty(HomeBookCity.BookConfig bookConfig) {

        }
        @Override
        public void onBind(Object data, int position) {
            // Unchecked cast: entries must be HomeBookCity.BookConfig.
            bindHotClass((HomeBookCity.BookConfig) data,position);
        }

        public void bindHotClass(HomeBookCity.BookConfig bookConfig,int position) {
            ViewGroup.LayoutParams layoutParams = rl_item_hotclass.getLayoutParams();
            RelativeLayout.LayoutParams layoutParamsIV = (RelativeLayout.LayoutParams) iv_hot_class.getLayoutParams();
            // Positions 1 and 4 centre the image in a full-width cell, 2 and 5 align it right in a
            // wrap-content cell, and every other position, such as 0, 3 or 6, aligns it left.
            if (position == 1||position == 4){
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParamsIV.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The other alignment rules are cleared with 0 because holders are recycled: one
                // last bound at position 2 still carries ALIGN_PARENT_RIGHT, which would clash
                // with centring.
                layoutParamsIV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParamsIV.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            }else if(position == 2||position == 5){
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParamsIV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParamsIV.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                layoutParamsIV.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            }else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParamsIV.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParamsIV.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                layoutParamsIV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            }
            // Writing both params back makes the views lay out again with the new width and rules.
            iv_hot_class.setLayoutParams(layoutParamsIV);
            rl_item_hotclass.setLayoutParams(layoutParams);

            // The image request does not depend on position; CornerTransform2 gets 5 as in
            // HotBannerAdapter.
            Glide.with(iv_hot_class.getContext())
                    .load(bookConfig.image_url)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .transform(new CornerTransform2(iv_hot_class.getContext(),5)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_hot_class);
        }

        @Override
        public void bindData(Object data) {
            // This path only casts the entry; onBindEmpty draws nothing.
            onBindEmpty((HomeBookCity.BookConfig) data);
        }
    }
}
