/*
 * Recycler adapter that shows each QualitySelect.DataList item as one image, sized so that two fit
 * side by side once 58 dp is subtracted from the screen width. createViewHolder resizes the image
 * view before wrapping it in a HotBannerHolder. bindItemViewHolder passes the item to bindData,
 * which loads image_url with Glide.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.utils.ScreenUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.QualitySelect;

public class BookCityChoiceCategoryAdapter extends BaseRecyclerAdapter {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bookcity_category_img;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        //平均分配
        View v = view.findViewById(R.id.iv_hot_class);
        ViewGroup.LayoutParams params = v.getLayoutParams();

        // Example: on a 1080 px screen where 58 dp is 174 px, the width is (1080 - 174) / 2 = 453
        // px and the height (int)(453 * 0.5253) = 237 px. The cast applies before the division, so
        // an odd difference loses half a pixel.
        params.width = (int) (ScreenUtils.getScreenWidth()-ScreenUtils.dpToPx(58.0F)) / 2;
        params.height = (int) (params.width * 0.5253);
        view.findViewById(R.id.iv_hot_class).setLayoutParams(params);
        return new HotBannerHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return (getData() != null ? getData().size() : super.getItemCount());
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // Binding goes through bindData rather than onBind, so the holder casts each item to
        // QualitySelect.DataList.
        holder.bindData(getData().get(position));
    }

    protected BookCityChoiceCategoryAdapter() {
        super(null);
    }

    class HotBannerHolder extends BaseViewHolder {
        @BindView(R.id.iv_hot_class)
        ImageView iv_hot_class;

        public HotBannerHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object source) {
            bindImage((QualitySelect.DataList) source);
        }

        public void bindImage(QualitySelect.DataList imageBean) {
            // Center crop runs before CornerTransform2 with 8, and RGB_565 decoding is requested,
            // which uses half the memory of ARGB_8888.
            Glide.with(iv_hot_class.getContext())
                    .load(imageBean.image_url)
                    .apply(new RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(iv_hot_class.getContext(), 8)))
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(iv_hot_class);
        }
    }
}
