/*
 * Row holder for a ranked book. It loads the cover with rounded corners and shows the title, plus
 * either the author or a formatted follower count with a suffix, depending on showFollowerCount.
 * Of the two bind entry points, onBind with a position does this work, while bindData reaches
 * bindBook, which leaves the views as they are.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.utils.FormatUtils;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.BookListsBean;

public class RankLstHolderHome extends BaseViewHolder {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_bookname)
    TextView tv_bookname;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;

    private final String type;
    /**
     * This field is package-private and false by default, so rows show the author unless the owner
     * sets it before binding.
     */
    boolean showFollowerCount;

    @Override
    public void onBind(Object data, int position) {
        bindBookView((BookListsBean) data, position);
    }

    @Override
    public void bindData(Object data) {
        bindBook((BookListsBean) data);
    }

    public RankLstHolderHome(View itemView, String type) {
        super(itemView);
        this.type = type;
    }

    public void bindBook(BookListsBean bookListsBean) {
    }


    public void bindBookView(BookListsBean book, int position) {
        Glide.with(iv_icon.getContext())
                .load(book.cover)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .transform(new CornerTransform2(iv_icon.getContext(), 4)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv_icon);

        tv_bookname.setText(book.title);
        // The follower count is turned into a string and passed through
        // FormatUtils.formatLargeNumber before the suffix is appended.
        if(showFollowerCount)
            tv_introduce.setText(FormatUtils.formatLargeNumber(book.latelyFollower + "") + "人气");
        else
            tv_introduce.setText(book.author);


    }
}
