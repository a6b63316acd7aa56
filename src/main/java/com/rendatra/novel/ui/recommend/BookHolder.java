/*
 * Binds one book-city entry, a HomeBookCity.BookConfig, into a recycler row. onBind passes the
 * entry and its adapter position to bindConfig. bindConfig sizes the row and places the cover
 * according to the position, picks the BookInfo that supplies the author, sets the text, and loads
 * the cover through Glide. bindData goes to onBindConfig, which is empty here.
 */
package com.rendatra.novel.ui.recommend;

import android.text.TextUtils;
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
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.HomeBookCity;

public class BookHolder extends BaseViewHolder {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.rl_bookcity)
    RelativeLayout rl_bookcity;

    @Override
    public void onBind(Object object, int position) {
        bindConfig((HomeBookCity.BookConfig) object, position);
    }

    @Override
    public void bindData(Object data) {
        onBindConfig((HomeBookCity.BookConfig) data);
    }

    public BookHolder(View itemView) {
        super(itemView);
    }

    public void onBindConfig(HomeBookCity.BookConfig config) {

    }

    /**
     * Position 1 or 4 gives a full-width row with the cover centered. Position 2 or 5 gives a
     * wrap-content row with the cover aligned right. Any other position, for example 0 or 3, gives
     * a wrap-content row with the cover aligned left.
     */
    public void bindConfig(HomeBookCity.BookConfig config, int position) {
        ViewGroup.LayoutParams layoutParams = rl_bookcity.getLayoutParams();
        RelativeLayout.LayoutParams iconLP = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        // The position decides the item width and where the cover is placed
        switch (position) {
            case 1:
            case 4:
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                iconLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // addRule with a subject of 0 removes that rule. A recycled row may still carry
                // the alignment from its last position, and two horizontal rules left in place
                // together would conflict.
                iconLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                iconLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                break;
            case 2:
            case 5:
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                iconLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                iconLP.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                iconLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                break;
            default:
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                iconLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                iconLP.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                iconLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                break;
        }
        // Both params objects are modified in place and then set back, so the views lay out again
        // with the new width and rules.
        icon.setLayoutParams(iconLP);
        rl_bookcity.setLayoutParams(layoutParams);
        icon.setVisibility(View.VISIBLE);
        HomeBookCity.BookInfo bookInfo;
        // Category "2" uses book_info and category "4" uses the first element of book_list. Any
        // other category, or a missing or empty source, falls back to a BookInfo built from the
        // config itself. category must be non-null because equals is called on it.
        if (config.category.equals("2") && config.book_info != null) {
            bookInfo = config.book_info;
        } else if (config.category.equals("4") && config.book_list != null && config.book_list.size() > 0) {
            bookInfo = config.book_list.get(0);
        } else {
            // BookInfo is an inner class of HomeBookCity, so an outer instance is created only to
            // construct it; only cover, title and _id are copied in.
            bookInfo = (new HomeBookCity()).new BookInfo();
            bookInfo.cover = config.image_url;
            bookInfo.title = config.name;
            bookInfo._id = config.id;
        }
        // When name or author is empty, setText is skipped and the view keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(config.name)) {
            title.setText(config.name);
        }
        if (!TextUtils.isEmpty(bookInfo.author)) {
            author.setText(bookInfo.author);
        }

        // The cover is center-cropped, decoded as RGB_565 (two bytes per pixel instead of four),
        // and rounded by CornerTransform2 with 4; book_default is shown if loading fails.
        RequestOptions options = new RequestOptions().centerCrop().error(R.drawable.book_default).format(DecodeFormat.PREFER_RGB_565).transform(new com.x.mvp.widget.transform.CornerTransform2(icon.getContext(), 4));
        Glide.with(icon.getContext()).load(config.image_url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(icon);
    }
}
