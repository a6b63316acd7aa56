/*
 * RecyclerView adapter for a banner of QualitySelect items. Each row loads the item's image and
 * routes clicks on the image, the button and, when shown, the book cover to one listener with the
 * item's list index. link_type "1" shows a title overlay with a "马上查看" button and an optional
 * rounded cover when the item has a name. link_type "2" shows the title with a "免费阅读" button and
 * no cover. The holder fixes the image height relative to the screen width.
 */
package com.rendatra.novel.ui.recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.TextViewUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.widget.transform.GlideRoundTransform;
import com.x.service.entity.QualitySelect;

import java.util.List;

public class QualitySelectBannerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<QualitySelect.DataList> items;
    /**
     * Optional; while it is null, clicks do nothing.
     */
    private OnBannerClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a BannerViewHolder.
        bindBanner((BannerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBannerView(parent, viewType);
    }

    public interface OnBannerClickListener {

        void onBannerClick(View bannerView, int position, QualitySelect.DataList dataBean);
    }

    public QualitySelectBannerAdapter(Context context, List<QualitySelect.DataList> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * The second parameter receives the view type despite its name, and it is not used.
     */
    public BannerViewHolder createBannerView(ViewGroup container, int position) {
        return new BannerViewHolder(LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_banner_view, container, false));
    }

    public void bindBanner(final BannerViewHolder holder, final int position) {
        // Nothing is bound for a null or empty list, so a recycled holder keeps what it showed
        // before.
        if (items == null || items.isEmpty())
            return;
        // Keeps the index within the list; for example, position 5 with 3 items maps to 2. With
        // getItemCount equal to the list size, the index is the position itself.
        int targetPosition = position % items.size();
        String imageUrl = items.get(targetPosition).image_url;
        ImageView imageView = holder.icon;
        Glide.with(context).load(imageUrl).into(imageView);
        // The lambda captures the reduced index, so the listener gets the index of the item in the
        // list.
        View.OnClickListener clickListener = v -> dispatchItemClick(targetPosition, v);
        imageView.setOnClickListener(clickListener);
        holder.buttonView.setOnClickListener(clickListener);
        // Any link_type other than "1" or "2" leaves the overlay views as the recycled holder left
        // them.
        if ("1".equals(items.get(targetPosition).link_type)) {
            if (!TextUtils.isEmpty(items.get(targetPosition).name)) {
                holder.shadowView.setVisibility(View.VISIBLE);
                holder.titleView.setVisibility(View.VISIBLE);
                holder.buttonView.setVisibility(View.VISIBLE);
                holder.titleView.setText(items.get(targetPosition).name);
                holder.buttonView.setText("马上查看");
                // With a null book_cover the cover is hidden. Otherwise it is loaded
                // center-cropped in RGB_565, passed through GlideRoundTransform with 4 and
                // cross-faded in.
                if (items.get(targetPosition).book_cover == null) {
                    holder.bookCover.setVisibility(View.GONE);
                } else {
                    Glide.with(holder.bookCover.getContext())
                            .load(items.get(targetPosition)
                                    .book_cover)
                            .apply(
                                    new RequestOptions()
                                            .centerCrop()
                                            .format(DecodeFormat.PREFER_RGB_565)
                                            .transform(
                                                    new GlideRoundTransform(holder.bookCover.getContext(), 4)
                                            )
                            )
                            .transition(
                                    DrawableTransitionOptions.withCrossFade()
                            ).into(holder.bookCover);
                    holder.bookCover.setVisibility(View.VISIBLE);
                    // The cover forwards clicks only when it is visible.
                    holder.bookCover.setOnClickListener(clickListener);
                }
            } else {
                // Without a name, the whole overlay is hidden, cover included.
                holder.shadowView.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.GONE);
                holder.buttonView.setVisibility(View.GONE);
                holder.bookCover.setVisibility(View.GONE);
            }
        } else if ("2".equals(items.get(targetPosition).link_type)) {
            // For link_type "2" the title, button and shadow are shown and the cover is hidden.
            holder.shadowView.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.buttonView.setVisibility(View.VISIBLE);
            holder.titleView.setText(items.get(targetPosition).name);
            holder.buttonView.setText("免费阅读");
            holder.bookCover.setVisibility(View.GONE);
        }
    }

    /**
     * An exception from the listener is printed and not passed on, so it doesn't escape the click
     * handler.
     */
    private void dispatchItemClick(int targetPosition, View v) {
        if (listener != null) {
            try {
                listener.onBannerClick(v, targetPosition, items.get(targetPosition));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up the banner views from item_banner_view once, so each bind only sets content and
     * visibility.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        ImageView bookCover;
        TextView titleView;
        TextView buttonView;
        View shadowView;
        ViewGroup bannerLayout;

        BannerViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            bannerLayout = (ViewGroup) itemView.findViewById(R.id.ll_banner);
            bookCover = (ImageView) itemView.findViewById(R.id.iv_book_cover);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            buttonView = (TextView) itemView.findViewById(R.id.tv_button);
            shadowView = itemView.findViewById(R.id.v_shadow);
            // Gives the button its gradient text style once, when the holder is created, rather
            // than on every bind.
            TextViewUtils.applyGradientText(buttonView);
            // The height is 0.44117647 of the screen width minus 20dp. For example, a 1080 px
            // screen at a density of 3 gives (1080 − 60) × 0.44117647, which is about 450 px. The
            // width argument is passed as -1.
            NotchUtil.setViewSize(
                    icon,
                    -1,
                    (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxRounded(20F)) * 0.44117647F)
            );
        }
    }
}
