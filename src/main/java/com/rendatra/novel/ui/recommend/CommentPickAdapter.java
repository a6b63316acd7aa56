/*
 * Shows HomeBookCity.CommentPick entries as tiles with a rounded cover, a discussion count and a
 * book name. Each cover is sized from the screen width when its holder is created, and items are
 * bound through onBind with their position. Tapping the cover opens the book detail screen and
 * logs the click.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.HomeBookCity;

/**
 * 评论精选adapter
 */

public class CommentPickAdapter extends BaseRecyclerAdapter {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_comment_pick;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        // Cover size is a fixed fraction of the screen width: a 1080px screen gives 307.8 and
        // 410.4, truncated to 307 by 410.
        double maxWidth = ScreenUtils.getScreenWidth() * 0.285;
        double maxHeight = ScreenUtils.getScreenWidth() * 0.38;
        NotchUtil.setViewSize(view.findViewById(R.id.ivBookIcon), (int) maxWidth, (int) maxHeight);
        return new BookCommentHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // An empty but non-null list reports zero; only a null list defers to the base count.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // Goes through onBind so the holder gets the position; the holder's bindData path fills
        // nothing.
        holder.onBind(getData().get(position), position);
    }

    protected CommentPickAdapter() {
        super(null);
    }

    class BookCommentHolder extends BaseViewHolder {
        @BindView(R.id.ivBookIcon)
        ImageView ivBookIcon;
        @BindView(R.id.tvChatNum)
        TextView tvChatNum;
        @BindView(R.id.tvBookName)
        TextView tvBookName;

        public BookCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Object item, int position) {
            bindCommentPickAt((HomeBookCity.CommentPick) item, position);
        }

        @Override
        public void bindData(Object item) {
            bindCommentPick((HomeBookCity.CommentPick) item);
        }

        public void bindCommentPick(HomeBookCity.CommentPick pick) {

        }

        public void bindCommentPickAt(final HomeBookCity.CommentPick pick, int position) {
            Glide.with(ivBookIcon.getContext())
                    .load(pick.book_cover)
                    .apply(new RequestOptions().transform(new CornerTransform(ivBookIcon.getContext(), 3)))
                    .into(ivBookIcon);
            // formatLargeNumber shortens the count before the discussion suffix is appended.
            tvChatNum.setText(FormatUtils.formatLargeNumber(pick.book_people_count) + "讨论");
            tvBookName.setText(pick.book_name);
            // The listener captures pick, so each rebind replaces it with one for the current
            // item; the click starts BookDetialActivity and then logs the book name.
            ivBookIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookDetialActivity.start(v.getContext(), pick.book_id);
                    BaiduStatLogger.logFindCommentPickClick(v.getContext(), pick.book_name);
                }
            });
        }
    }
}
