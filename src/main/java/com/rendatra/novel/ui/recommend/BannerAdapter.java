/*
 * Binds a list of banner configs to RecyclerView items. Each item shows an image loaded with Glide
 * and, depending on the config's link_type, a title, a button and an optional book cover. Each
 * bind builds one click listener that wraps the optional BannerClickListener, and the image,
 * button and cover share it, so all of them report the same index and config. The holder sets the
 * image height from the screen width when it is created.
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
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.HomeBookCity;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder>{

    /**
     * Only the Glide request for the banner image uses this; the cover request uses the holder
     * view's own context.
     */
    private Context context;
    /**
     * The adapter keeps this reference rather than a copy, and getItemCount and every bind read it
     * directly, so changes to the list appear only after the adapter is notified.
     */
    private List<HomeBookCity.BookConfig> banners;
    /**
     * This may stay null, and clicks are then ignored.
     */
    private BannerClickListener clickListener;

    public BannerAdapter(Context context, List<HomeBookCity.BookConfig> banners) {
        this.context = context;
        this.banners = banners;
    }

    /**
     * A listener can be set after items are bound, because each click reads this field at click
     * time, not at bind time.
     */
    public void setClickListener(BannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so that the item layout's params resolve, while attachToRoot is
        // false so the RecyclerView adds the view itself.
        return new BannerHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banner_view, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {
        // This guard keeps the modulo on the next line from dividing by zero when the list is
        // empty.
        if (banners == null || banners.isEmpty()) return;
        // Since getItemCount equals the list size, this is normally the position itself; with 7
        // entries, position 9 would map to index 2.
        final int index = position % banners.size();
        String imgUrl = banners.get(index).image_url;
        ImageView imageView = holder.icon;
        Glide.with(context).load(imgUrl).into(imageView);
        // index is final, so the anonymous listener keeps the entry bound now, and a later rebind
        // of the holder installs a fresh listener.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Exceptions from the callback are printed and swallowed, so a failing handler
                    // does not crash the list.
                    try {
                        clickListener.onItemClick(v, index, banners.get(index));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        imageView.setOnClickListener(listener);
        holder.button.setOnClickListener(listener);
        // For link_type "1" the overlay appears only when a name is present, and the cover appears
        // only when the book info carries a cover URL.
        if ("1".equals(banners.get(index).link_type)) {
            if (TextUtils.isEmpty(banners.get(index).name)) {
                holder.shadow.setVisibility(View.GONE);
                holder.title.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
                holder.cover.setVisibility(View.GONE);
            } else {
                holder.shadow.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.VISIBLE);
                holder.button.setVisibility(View.VISIBLE);
                holder.title.setText(banners.get(index).name);
                holder.button.setText("马上查看");
                // Both checks are needed because book_info may be null, and so may its cover.
                if (banners.get(index).book_info != null && banners.get(index).book_info.cover != null) {
                    // The cover is decoded as RGB_565 and given rounded corners through
                    // CornerTransform2 with 4, and it fades in with a cross-fade.
                    Glide.with(holder.cover.getContext())
                            .load(banners.get(index).book_info.cover)
                            .apply(new RequestOptions()
                                    .dontAnimate()
                                    .format(DecodeFormat.PREFER_RGB_565)
                                    .transform(new CornerTransform2(holder.cover.getContext(), 4)))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.cover);
                    holder.cover.setVisibility(View.VISIBLE);
                    // The cover joins the image and the button in using the shared listener, so a
                    // tap on any of them reports the same index.
                    holder.cover.setOnClickListener(listener);
                } else {
                    holder.cover.setVisibility(View.GONE);
                }
            }
        } else if ("2".equals(banners.get(index).link_type)) {
            holder.shadow.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.button.setVisibility(View.VISIBLE);
            holder.title.setText(banners.get(index).name);
            holder.button.setText("免费阅读");
            holder.cover.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder is never called for it.
        return banners != null ? banners.size() : 0;
    }

    /**
     * The holder finds its child views once per inflated item and applies gradient styling to the
     * button text before sizing the image.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ViewGroup bannerLayout;
        TextView title;
        TextView button;
        ImageView cover;
        View shadow;
        BannerHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon);
            bannerLayout = (ViewGroup) view.findViewById(R.id.ll_banner);
            cover = (ImageView) view.findViewById(R.id.iv_book_cover);
            title = (TextView) view.findViewById(R.id.tv_title);
            button = (TextView) view.findViewById(R.id.tv_button);
            shadow = view.findViewById(R.id.v_shadow);
            TextViewUtils.applyGradientText(button);
            // banner height is a fixed ratio of the screen width minus the side margins
            NotchUtil.setViewSize(icon, ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxRounded(20.0F)) * 0.44117647F));
        }
    }

    public interface BannerClickListener {
        void onItemClick(View view, int position, HomeBookCity.BookConfig viewData);
    }
}
