/*
 * Adapter for a grid of HomeBookCity.BookConfig tiles with two looks, chosen once in the
 * constructor: a four-tab layout with image and caption, or an image-only button layout whose
 * image is sized from the screen width. getItemLayoutId and createViewHolder read the same flag,
 * so the layout and the holder class always match. Every row reports view type 0, and binding
 * passes the list entry at the position to the holder, which casts it and loads its image with
 * Glide.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.utils.ScreenUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.HomeBookCity;

import java.util.List;

public class FourTabAdpter extends BaseRecyclerAdapter {

    /**
     * Picks both the item layout and the holder class; it is set only in the constructor.
     */
    boolean useFourTabLayout;
    /**
     * Package-visible and not set by the constructor, so it must be assigned before holders are
     * created to affect their size, since sizing happens only at creation.
     */
    int spanCount;

    public FourTabAdpter(RecyclerView recyclerView, List data, boolean useFourTabLayout) {
        super(recyclerView, data);
        this.useFourTabLayout = useFourTabLayout;
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return useFourTabLayout ? R.layout.recommend_four_tab : R.layout.found_button_tab;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        if (useFourTabLayout) {
            return new FourTabAdpterHolder(view);
        } else {
            // Image width splits the screen into spanCount columns (3 when unset)
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.iv_recommend_tab).getLayoutParams();
            // Usable width is the screen minus 55dp; on a 1080px screen where 55dp is 165px, sum
            // is 915, and with 3 columns the width is 305px.
            int sum = (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(55.0F));
            layoutParams.width = sum / (spanCount == 0 ? 3 : spanCount);
            // Height always divides by 3 rather than spanCount and truncates at each integer step:
            // 915 / 3 = 305, 305 / 11 = 27, times 7 = 189px.
            layoutParams.height = (sum / 3 / 11) * 7;
            view.findViewById(R.id.iv_recommend_tab).setLayoutParams(layoutParams);
            return new FoundAdpterHolder(view);
        }

    }

    @Override
    protected int getItemType(int viewType) {
        return 0;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // The holder's bindData casts the entry, so each entry must be a HomeBookCity.BookConfig
        // or a ClassCastException follows.
        holder.bindData(getData().get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list lets the base class decide the count instead of reporting the list
        // size.
        return getData() != null && getData().size() > 0 ? getData().size() : super.getItemCount();
    }

    public class FourTabAdpterHolder extends BaseViewHolder {

        @BindView(R.id.iv_recommend_tab)
        ImageView iv_recommend_tab;
        @BindView(R.id.tv_recommend_tab)
        TextView tv_recommend_tab;

        public FourTabAdpterHolder(View itemView) {
            super(itemView);
        }

        /**
         * Shows the name and loads the image center-cropped in RGB_565 with a cross-fade.
         */
        public void bindBookConfig(HomeBookCity.BookConfig bookConfig) {
            tv_recommend_tab.setText(bookConfig.name);
            Glide.with(iv_recommend_tab.getContext())
                    .load(bookConfig.image_url)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .format(DecodeFormat.PREFER_RGB_565))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_recommend_tab);
        }

        @Override
        public void bindData(Object data) {
            bindBookConfig((HomeBookCity.BookConfig) data);
        }
    }

    public class FoundAdpterHolder extends BaseViewHolder {

        @BindView(R.id.iv_recommend_tab)
        ImageView iv_recommend_tab;

        public FoundAdpterHolder(View itemView) {
            super(itemView);
        }

        /**
         * Same request as the four-tab holder but with no caption and a CornerTransform2 built
         * with 0.
         */
        public void loadImage(HomeBookCity.BookConfig bookConfig) {
            Glide.with(iv_recommend_tab.getContext())
                    .load(bookConfig.image_url)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .transform(new CornerTransform2(iv_recommend_tab.getContext(), 0)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_recommend_tab);
        }

        @Override
        public void bindData(Object data) {
            loadImage((HomeBookCity.BookConfig) data);
        }
    }
}
