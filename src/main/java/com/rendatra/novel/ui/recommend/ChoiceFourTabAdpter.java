/*
 * Lists QualitySelect.DataList entries in one of two styles chosen by fourTabMode: a four-tab cell
 * with image and name, or an image-only button sized from the screen width. The flag decides both
 * the layout from getItemLayoutId and the holder built in createViewHolder, so it must be set
 * before views are created. Each holder receives its item through bindData and loads the picture
 * with Glide.
 */
package com.rendatra.novel.ui.recommend;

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
import com.x.service.entity.QualitySelect;

/**
 * 精选标签列表：四宫格样式或图片按钮样式
 */
public class ChoiceFourTabAdpter extends BaseRecyclerAdapter {


    /**
     * Read only in createViewHolder, so a change affects only holders created afterwards.
     */
    int spanCount;

    /**
     * Selects layout and holder together; every position reports view type 0, so the two styles
     * cannot be mixed in one list.
     */
    boolean fourTabMode;

    @Override
    protected int getItemLayoutId(int viewType) {
        return fourTabMode ? R.layout.choice_recommend_four_tab : R.layout.found_button_tab;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        if (fourTabMode) {
            return new FourTabAdpterHolder(view);
        } else {
            // 按屏幕宽度与列数计算图片尺寸，列数为0时按3列
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.iv_recommend_tab).getLayoutParams();
            // Usable width is the screen width minus 55dp. For a 1080px screen where dpToPx(55)
            // gives 165, that leaves 915; span 3 gives width 305, and height is 915/3=305,
            // 305/11=27, 27*7=189. Height always uses a third of the width whatever the span.
            int screenWidth = (int) (com.rendatra.novel.utils.ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(55.0F));
            int span = spanCount == 0 ? 3 : spanCount;
            layoutParams.width = screenWidth / span;
            layoutParams.height = (screenWidth / 3) / 11 * 7;
            view.findViewById(R.id.iv_recommend_tab).setLayoutParams(layoutParams);
            return new FoundAdpterHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // A non-empty list reports its size; a null or empty list defers to the base class count.
        return getData() != null && getData().size() > 0 ? getData().size() : super.getItemCount();
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // Uses bindData rather than onBind, so holders never receive the position.
        holder.bindData(getData().get(position));
    }

    protected ChoiceFourTabAdpter() {
        super(null);
    }

    public class FourTabAdpterHolder extends BaseViewHolder {
        @BindView(R.id.iv_recommend_tab)
        ImageView iv_recommend_tab;
        @BindView(R.id.tv_recommend_tab)
        TextView tv_recommend_tab;

        @Override
        public void bindData(Object item) {
            bindData((QualitySelect.DataList) item);
        }

        public FourTabAdpterHolder(View itemView) {
            super(itemView);
        }


        public void bindData(QualitySelect.DataList config) {
            tv_recommend_tab.setText(config.name);
            // Center-cropped and decoded as RGB_565, which takes less memory than ARGB_8888 but
            // drops transparency, then cross-faded in.
            Glide.with(iv_recommend_tab.getContext())
                    .load(config.image_url)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .format(DecodeFormat.PREFER_RGB_565))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_recommend_tab);
        }
    }

    /**
     * 图片按钮
     */
    public class FoundAdpterHolder extends BaseViewHolder {
        @BindView(R.id.iv_recommend_tab)
        ImageView iv_recommend_tab;

        @Override
        public void bindData(Object item) {
            bindData((QualitySelect.DataList) item);
        }

        public FoundAdpterHolder(View itemView) {
            super(itemView);
        }

        public void bindData(QualitySelect.DataList config) {
            // Same request as the four-tab holder plus a CornerTransform2 built with 0; this style
            // shows no text.
            Glide.with(iv_recommend_tab.getContext())
                    .load(config.image_url)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .transform(new CornerTransform2(iv_recommend_tab.getContext(), 0)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_recommend_tab);
        }
    }
}
