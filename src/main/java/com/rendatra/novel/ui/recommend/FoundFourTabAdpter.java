/*
 * Lists HomeBookCity.BookConfig entries either as four-tab cells with image and name or as square
 * image buttons with a title, depending on fourTabMode. The flag picks the layout and the holder
 * together, and button mode also resizes the image each time a holder is created. Both holders
 * stretch the image with FIT_XY and load it through Glide in RGB_565.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.x.service.entity.HomeBookCity;

/**
 * 标签列表：四宫格样式或带标题的图片按钮样式
 */
public class FoundFourTabAdpter extends BaseRecyclerAdapter {


    /**
     * Must be fixed before any view is created; all positions share view type 0, and holders
     * already built keep the style they were created with.
     */
    boolean fourTabMode;

    @Override
    protected int getItemLayoutId(int viewType) {
        return fourTabMode ? R.layout.recommend_four_tab : R.layout.found_button_tab;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        if (fourTabMode) {
            return new FourTabAdpterHolder(view);
        }else {
            // 图片为正方形，宽度为可用宽度的四分之一
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.iv_recommend_tab).getLayoutParams();
            // For a 1080px screen where dpToPx(50) gives 150, (int) 930.0 / 4 gives 232px for both
            // width and height. The cast above requires the image's parent to be a RelativeLayout.
            layoutParams.height = layoutParams.width = (int) (com.rendatra.novel.utils.ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(50.0F)) / 4;
            view.findViewById(R.id.iv_recommend_tab).setLayoutParams(layoutParams);
            return new FoundAdpterHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // A non-empty list reports its size; a null or empty list falls back to the base class
        // count.
        return getData() != null && getData().size() > 0 ? getData().size() : super.getItemCount();
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // Binds without the position; both holders cast the item to HomeBookCity.BookConfig and
        // throw on any other type.
        holder.bindData(getData().get(position));
    }

    protected FoundFourTabAdpter() {
        super(null);
    }

    public class FourTabAdpterHolder extends BaseViewHolder {
        @BindView(R.id.iv_recommend_tab)
        ImageView iv_recommend_tab;
        @BindView(R.id.tv_recommend_tab)
        TextView tv_recommend_tab;

        @Override
        public void bindData(Object item) {
            bindConfig((HomeBookCity.BookConfig) item);
        }

        public FourTabAdpterHolder(View itemView) {
            super(itemView);
        }


        public void bindConfig(HomeBookCity.BookConfig config) {
            // FIT_XY stretches the image to the view bounds, ignoring its aspect ratio; the
            // request applies no crop, so this alone decides the fit.
            iv_recommend_tab.setScaleType(ImageView.ScaleType.FIT_XY);
            tv_recommend_tab.setText(config.name);
            // RGB_565 halves memory per pixel compared with ARGB_8888 but drops transparency.
            Glide.with(iv_recommend_tab.getContext())
                    .load(config.image_url)
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_recommend_tab);
        }
    }

    /**
     * 带标题的图片按钮
     */
    public class FoundAdpterHolder extends BaseViewHolder {
        @BindView(R.id.iv_recommend_tab)
        ImageView iv_recommend_tab;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @Override
        public void bindData(Object item) {
            bindConfig((HomeBookCity.BookConfig) item);
        }

        public FoundAdpterHolder(View itemView) {
            super(itemView);
        }

        public void bindConfig(HomeBookCity.BookConfig config) {
            iv_recommend_tab.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(iv_recommend_tab.getContext())
                    .load(config.image_url)
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_recommend_tab);
            // Unlike the four-tab style, the name goes into tvTitle.
            tvTitle.setText(config.name);
        }
    }
}
