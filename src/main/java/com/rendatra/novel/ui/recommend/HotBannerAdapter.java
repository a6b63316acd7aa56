/*
 * Adapter for image-only banner tiles built from HomeBookCity.BookConfig entries, shown in either
 * a scroll layout or a plain one. Each new holder's image view is sized from half the screen width
 * before Glide loads the rounded, center-cropped image into it. The two-argument constructor picks
 * the scroll layout.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class HotBannerAdapter extends BaseRecyclerAdapter {

    /**
     * Chooses only the item layout; sizing and holder class are the same for both.
     */
    boolean useScrollLayout;
    /** Horizontal strip (scroll layout). */
    public HotBannerAdapter(RecyclerView recyclerView, List data) {
        this(recyclerView, data, true);
    }

    public HotBannerAdapter(RecyclerView recyclerView, List data, boolean useScrollLayout) {
        super(recyclerView, data);
        this.useScrollLayout = useScrollLayout;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return useScrollLayout ? R.layout.item_found_scroll_img : R.layout.item_found_img;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {

        ViewGroup.LayoutParams layoutParams = view.findViewById(R.id.iv_hot_class).getLayoutParams();
        // On a 1080px screen where 30dp is 90px, sum is 990 and i is 495; if 5dp is 15px the width
        // becomes 480.
        int sum = (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30.0F));
        //宽高比例16：9
        int i = sum / 2;
        layoutParams.width = (int) (i - ScreenUtils.dpToPx(5.0F));
        // Height comes from i rather than the reduced width and truncates first: 495 / 16 = 30,
        // times 9 = 270.
        layoutParams.height = i/16 * 9;
        view.findViewById(R.id.iv_hot_class).setLayoutParams(layoutParams);
        return new HotBannerHolder(view);
    }

    @Override
    protected int getItemType(int viewType) {
        return 0;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        holder.bindData(getData().get(position));
    }
    @Override
    public int getItemCount() {
        // An empty list reports 0 here; only a null list falls back to the base count.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    class HotBannerHolder extends BaseViewHolder{
        @BindView(R.id.iv_hot_class)
        ImageView iv_hot_class;
        public HotBannerHolder(View itemView) {
            super(itemView);
        }

        public void bindBanner(HomeBookCity.BookConfig bookConfig) {
            // CornerTransform2 is given 5, and the image is center-cropped in RGB_565 with a
            // cross-fade.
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
            bindBanner((HomeBookCity.BookConfig) data);
        }
    }
}
