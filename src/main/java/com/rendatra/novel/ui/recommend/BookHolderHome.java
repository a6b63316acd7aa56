/*
 * Fills a home-screen book-city row from a HomeBookCity.BookConfig in the same way as BookHolder.
 * onBind passes the adapter position to bindConfig as its type argument. That value sets the row
 * width and the cover alignment. The author comes from the BookInfo selected by category, and
 * Glide loads config.image_url into the cover. bindData goes to the empty onBindConfig.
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

public class BookHolderHome extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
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

    protected BookHolderHome() {
        super(null);
    }

    public void onBindConfig(HomeBookCity.BookConfig config) {

    }

    /**
     * type is the position that onBind passes in. For example, 4 gives a full-width row with a
     * centered cover, 5 gives a wrap-content row with the cover on the right, and 0 gives a
     * wrap-content row with the cover on the left.
     */
    public void bindConfig(HomeBookCity.BookConfig config, int type) {
        ViewGroup.LayoutParams layoutParams = rl_bookcity.getLayoutParams();
        RelativeLayout.LayoutParams iconLP = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        // The type decides the item width and where the cover is placed
        switch (type) {
            case 1:
            case 4:
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                iconLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Passing 0 removes a rule. A recycled row can keep rules from its previous bind,
                // so the rules not chosen are cleared every time.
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
        icon.setLayoutParams(iconLP);
        rl_bookcity.setLayoutParams(layoutParams);
        HomeBookCity.BookInfo bookInfo;
        // Category "2" takes book_info and category "4" takes the first entry of a non-empty
        // book_list. Anything else builds a fallback from image_url, name and id, and that
        // fallback carries no author of its own. category must be non-null.
        if (config.category.equals("2") && config.book_info != null) {
            bookInfo = config.book_info;
        } else if (config.category.equals("4") && config.book_list != null && config.book_list.size() > 0) {
            bookInfo = config.book_list.get(0);
        } else {
            bookInfo = (new HomeBookCity()).new BookInfo();
            bookInfo.cover = config.image_url;
            bookInfo.title = config.name;
            bookInfo._id = config.id;
        }
        icon.setVisibility(View.VISIBLE);
        // An empty name or author leaves the earlier text in place, because setText is not called.
        if (!TextUtils.isEmpty(config.name)) {
            title.setText(config.name);
        }
        if (!TextUtils.isEmpty(bookInfo.author)) {
            author.setText(bookInfo.author);
        }

        // RGB_565 decoding uses half the memory of ARGB_8888. CornerTransform2 with 4 rounds the
        // cover, book_default replaces it on failure, and the image cross-fades in.
        RequestOptions options = new RequestOptions().centerCrop().error(R.drawable.book_default).format(DecodeFormat.PREFER_RGB_565).transform(new com.x.mvp.widget.transform.CornerTransform2(icon.getContext(), 4));
        Glide.with(icon.getContext()).load(config.image_url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(icon);
    }
}
