/*
 * Renders book-friend comment rows in a recycler list, each one bound by the holder's bindComment
 * from a BookFriendComment.BookFriendCommentData item. bindComment loads the avatar, up to three
 * thumbnails and the book cover with Glide. It wires taps to the user page, the book detail, the
 * image pager, replies and likes. Like taps are counted per comment in fields shared by all rows,
 * echoed through one dialog, and then reported to the ItemActionListener. That listener must be
 * set through setOnItemClickCallback, and it is also asked first whether liking is allowed.
 */
package com.rendatra.novel.ui.topic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.dialog.FabulousDialog;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.personal.HeHomePageActivity;
import com.rendatra.novel.utils.BigDecimalUtils;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.TimeUtils;
import com.rendatra.novel.widget.photoview.ImagePagerActivity;
import com.rendatra.novel.widget.photoview.ImagePagerConfig;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.BookFriendComment;

import java.util.ArrayList;
import java.util.List;

public class BookFriendHotAdapter extends BaseRecyclerAdapter {
    public Context context;
    private ItemActionListener listener;
    int tabId = 1;
    /**
     * One dialog is created once with the text of clickCount, which is 0 at that time, and every
     * row reuses it to show the running tap count.
     */
    FabulousDialog likeToast;
    /**
     * lastCommentId and clickCount belong to the adapter, so all rows share one tap counter. It
     * keeps counting while the same comment is tapped and restarts at 1 when another comment is
     * tapped.
     */
    String lastCommentId;
    int clickCount = 0;
    public BookFriendHotAdapter(RecyclerView recyclerView, Context context, int tabId) {
        super(recyclerView);
        this.tabId = tabId;
        this.context = context;
        likeToast = new FabulousDialog(context, "" + clickCount);

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.layout_topic_details_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new TopicDetailsAdapterHolder(view);
    }

    @Override
    protected int getItemType(int viewType) {
        // Every row uses the same layout and holder, so one type is returned for every position.
        return 0;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder viewHolder, int position, int rawPosition, boolean isSettling) {
        // The holder casts the item at position to BookFriendCommentData, so the data list must
        // hold only that type.
        viewHolder.onBind(getData().get(position), position);
    }


    /**
     * Must be called before any row is tapped, because the reply and like handlers call the
     * listener without a null check.
     */
    public void setOnItemClickCallback(ItemActionListener il) {
        listener = il;
    }

    public class TopicDetailsAdapterHolder extends BaseViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvAuther)
        TextView tvAuther;
        @BindView(R.id.tvCommmentContent)
        TextView tvCommmentContent;
        @BindView(R.id.classify)
        TextView tvClassify;
        @BindView(R.id.tvZanTime)
        TextView tvZanTime;
        @BindView(R.id.tvZan)
        TextView tvZan;
        @BindView(R.id.ivCommImg1)
        ImageView ivCommImg1;
        @BindView(R.id.ivCommImg2)
        ImageView ivCommImg2;
        @BindView(R.id.ivCommImg3)
        ImageView ivCommImg3;
        @BindView(R.id.rlPic3)
        RelativeLayout rlPic3;
        @BindView(R.id.ivShadow)
        ImageView ivShadow;
        @BindView(R.id.tvPicMore)
        TextView tvPicMore;
        @BindView(R.id.rl_book_friend)
        RelativeLayout rl_book_friend;
        @BindView(R.id.iv_book_friend)
        ImageView iv_book_friend;
        @BindView(R.id.tv_book_friend_title)
        TextView tv_book_friend_title;
        @BindView(R.id.tv_book_friend_auther)
        TextView tv_book_friend_auther;
        @BindView(R.id.tv_essence)
        TextView tv_essence;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.ivGif1)
        ImageView ivGif1;
        @BindView(R.id.ivGif2)
        ImageView ivGif2;
        @BindView(R.id.ivGif3)
        ImageView ivGif3;
        @BindView(R.id.llPicShow)
        LinearLayout llPicShow;
        ImageView[] iv = {ivCommImg1, ivCommImg2, ivCommImg3};
        ImageView[] ivs = {ivGif1, ivGif2, ivGif3};

        @Override
        public void onBind(Object viewData, int position) {
            bindComment((BookFriendComment.BookFriendCommentData) viewData, position);
        }

        @Override
        public void bindData(Object viewData) {
            bindCommentOnly((BookFriendComment.BookFriendCommentData) viewData);
        }

        public TopicDetailsAdapterHolder(View itemView) {
            super(itemView);
        }

        /**
         * Rebinds every view of a recycled row from comment, so each branch sets visibility both
         * ways. For example, a row that showed three pictures must hide them again for a comment
         * with none.
         */
        public void bindComment(BookFriendComment.BookFriendCommentData comment, int position) {
            super.onBind(comment, position);
            // The essence marker is hidden only when essence_status is exactly "0".
            tv_essence.setVisibility(comment.essence_status.equals("0") ? View.GONE : View.VISIBLE);

            Glide.with(ivHead.getContext())
                    .load(comment.head_url)
                    .apply(new RequestOptions().circleCrop()
                            .placeholder(R.drawable.default_head_icon))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivHead);

            tvAuther.setText(comment.nick_name);
            tvZanTime.setText(TimeUtils.formatRelativeTimeFromString(comment.comment_time));
            tvZan.setText(FormatUtils.formatLargeNumber(comment.like_count));
            tvClassify.setText(comment.cat_name);
            if (comment.comment_content.equals("")) {
                tvCommmentContent.setVisibility(View.GONE);
            } else {
                tvCommmentContent.setMaxLines(3);
                tvCommmentContent.setVisibility(View.VISIBLE);
            }

            // A null picture list is replaced in the data item itself by an empty list, so the
            // size checks below and showPictures never see null.
            if (comment.comment_picture == null || comment.comment_picture.size() == 0) {
                llPicShow.setVisibility(View.GONE);
                if (comment.comment_picture == null) {
                    comment.comment_picture = new ArrayList<>();
                }
            } else {
                llPicShow.setVisibility(View.VISIBLE);
            }

            tvCommmentContent.setText(comment.comment_content);
            {
                // Fills up to three thumbnail slots. Slot i is shown when the list holds more than
                // i URLs, and a tap on it opens the pager at index i over the whole list.
                for (int i = 0; i < iv.length; i++) {
                    if (comment.comment_picture.size() > i) {
                        iv[i].setVisibility(View.VISIBLE);


                        Glide.with(iv[i].getContext())
                                .load(comment.comment_picture.get(i))
                                .apply(new RequestOptions().centerCrop()
                                        .format(DecodeFormat.PREFER_RGB_565)
                                        .transform(new CornerTransform(iv[i].getContext(), 5)))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(iv[i]);

                        showPictures(iv[i], comment.comment_picture, i);
                        // Mark GIF pictures by their file extension
                        if (comment.comment_picture.get(i).substring(comment.comment_picture.get(i).length() - 3, comment.comment_picture.get(i).length()).equals("gif")) {
                            ivs[i].setVisibility(View.VISIBLE);
                        } else {
                            ivs[i].setVisibility(View.GONE);
                        }
                    } else {
                        ivs[i].setVisibility(View.GONE);
                        iv[i].setVisibility(View.GONE);
                    }
                }
            }
            // The third slot's container appears from three pictures on, and the shadow and
            // counter from four. Example: five URLs fill slots 1 to 3, and the counter reads "+2"
            // (5 minus 3).
            rlPic3.setVisibility(comment.comment_picture.size() > 2 ? View.VISIBLE : View.GONE);
            ivShadow.setVisibility(comment.comment_picture.size() > 3 ? View.VISIBLE : View.GONE);
            tvPicMore.setVisibility(comment.comment_picture.size() > 3 ? View.VISIBLE : View.GONE);

            if (comment.comment_picture.size() > 3) {
                tvPicMore.setText("+" + (comment.comment_picture.size() - 3));
            }

            rl_book_friend.setVisibility(View.VISIBLE);
            // The book cover loads with the adapter's context rather than the view's, and shows a
            // placeholder until the image arrives.
            Glide.with(context)
                    .load(comment.book_cover)
                    .apply(new RequestOptions().dontAnimate()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .transform(new CornerTransform2(context, 3)))
                    .apply(new RequestOptions().placeholder(R.drawable.book_default))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_book_friend);
            tv_book_friend_title.setText(comment.book_name);
            tv_book_friend_auther.setText(comment.book_author);
            tv_comment.setText(comment.reply_count);


            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HeHomePageActivity.start(v.getContext(), comment.user_id);
                }
            });
            rl_book_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookDetialActivity.start(context, comment.book_id);
                }
            });
            // Tapping the text or the reply count opens replies. The adapter's current tap count
            // is passed along so the listener can post pending likes first.
            tvCommmentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentReply("" + comment.comment_id, comment.book_id, clickCount);
                }
            });

            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentReply("" + comment.comment_id, comment.book_id, clickCount);
                }
            });

            Drawable drawable ;
            // An is_like of 0 shows the unliked icon, and any other value shows the liked icon.
            if (comment.is_like == 0) {
                drawable = ContextCompat.getDrawable(context, R.drawable.like_no);
            } else {
                drawable = ContextCompat.getDrawable(context, R.drawable.like_yes);
            }
/// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable, null, null, null);
            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without permission from canLike, the tap opens login and nothing is counted.
                    if (listener.canLike()) {
                        // The icon switches only when the comment was not already liked, but the
                        // count below still rises on every tap, so repeated taps keep adding to
                        // like_count.
                        if (comment.is_like != 1) {
                            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.like_yes);
/// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvZan.setCompoundDrawables(drawable, null, null, null);
                        }
                        // The first tap seeds lastCommentId, so the equality test then counts it
                        // as 1. Example: tapping A three times shows 1, 2 and 3, and tapping B
                        // next restarts the count at 1.
                        if (TextUtils.isEmpty(lastCommentId)) {
                            lastCommentId = comment.comment_id;
                        }
                        if (lastCommentId.equals(comment.comment_id)) {
                            clickCount++;
                        } else {
                            lastCommentId = comment.comment_id;
                            clickCount = 1;
                        }
                        likeToast.showPoints("" + clickCount);
                        // like_count is raised by "1" through BigDecimalUtils, and the row text is
                        // refreshed locally before the listener is told, so the screen updates at
                        // once.
                        comment.like_count = BigDecimalUtils.addDecimal(comment.like_count,"1");
                        tvZan.setText(FormatUtils.formatLargeNumber(comment.like_count));
                        // position is the value captured when the row was bound.
                        listener.onCommentLiked(comment, position);
                    } else {
                        LoginActivity.start(context);
                    }
                }
            });


        }

        public void bindCommentOnly(BookFriendComment.BookFriendCommentData comment) {
        }

    }

    /**
     * Attaches a tap handler that opens the full-screen image pager over all urls, starting at
     * position, with download enabled into the pictureviewer path.
     */
    private void showPictures(View pic, List<String> urls, int position) {
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerConfig config = new ImagePagerConfig.Builder()
                        .setListData((ArrayList<String>) urls)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.default_pic_bg)
                        .build();
                ImagePagerActivity.start(context, config);
            }
        });

    }

    /**
     * Callbacks from the rows to the hosting screen. canLike gates each like tap, onCommentLiked
     * follows each counted tap, and onCommentReply carries the comment and book ids plus the
     * adapter's tap count.
     */
    interface ItemActionListener {
        void onCommentLiked(BookFriendComment.BookFriendCommentData item, int position);

        boolean canLike();

        void onCommentReply(String id, String book_id, int clickCount);
    }
}
