/*
 * Shows book comments as list rows, each with the author's avatar and name, text, relative time,
 * like and reply counts, a featured badge and up to three picture thumbnails. The adapter inflates
 * the same row layout for every position and hands each CommentUser to its ViewHolder, whose
 * bindCommentAt fills the views and attaches click handlers. Tapping a thumbnail opens a picture
 * pager, tapping the avatar opens the author's page, and tapping the like count either records a
 * like and reports it to the CommentActionListener or opens login.
 */
package com.rendatra.novel.ui.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.personal.HeHomePageActivity;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.TimeUtils;
import com.rendatra.novel.widget.photoview.ImagePagerActivity;
import com.rendatra.novel.widget.photoview.ImagePagerConfig;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.CommentUser;

import java.util.ArrayList;
import java.util.List;

public class MoreCommentAdapter extends BaseRecyclerAdapter {

    /**
     * Passed back unchanged in every onCommentAction call so the listener can tell where the
     * action came from. NewestFragment passes 1002 and checks for it.
     */
    int requestCode = 0;
    CommentActionListener actionListener;
    /**
     * Built once in the constructor and shared by every row, instead of being loaded on each bind.
     */
    Drawable likedDrawable;
    Drawable unlikedDrawable;
    Context context;

    public MoreCommentAdapter(RecyclerView recyclerView, List<CommentUser> data, Context context, int requestCode) {
        super(recyclerView, data);

        this.context = context;
        this.requestCode = requestCode;

        // setCompoundDrawables draws using each drawable's current bounds, so the bounds are set
        // to the intrinsic size here. Without them the icons would have zero size and not appear.
        unlikedDrawable = context.getResources().getDrawable(R.drawable.like_no);
        unlikedDrawable.setBounds(0, 0, unlikedDrawable.getIntrinsicWidth(), unlikedDrawable.getIntrinsicHeight());

        likedDrawable = context.getResources().getDrawable(R.drawable.like_yes);
        likedDrawable.setBounds(0, 0, likedDrawable.getIntrinsicWidth(), likedDrawable.getIntrinsicHeight());
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.include_pic_comment_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        // Every row uses the same type, matching the single layout returned above.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Falls back to the base count when no data list is present.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // Only the data position is used; rawPosition and isSettling are ignored. The holder's
        // onBind routes on to bindCommentAt.
        holder.onBind(getData().get(position), position);
    }

    /**
     * Shows the GIF marker only when the URL's last three characters are exactly "gif",
     * case-sensitive. So "a/b.gif" shows it, while "a/b.GIF" or "a/b.gif?x=1" hide it.
     */
    public void updateGifBadge(ImageView v,String pic) {
        String gif = pic.substring(pic.length()-3,pic.length());
        if (gif.equals("gif")){
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host screen. isLoggedIn gates the like tap, and onCommentAction receives
     * the comment after its local like state has been updated.
     */
    public interface CommentActionListener {
        void onCommentAction(CommentUser comment, int requestCode, View v);
        boolean isLoggedIn();
    }

    private void loadImage(ImageView iv, String url) {
        // Loads the URL into the view with CornerTransform applied, given an argument of 3. The
        // request is tied to the view's context.
        Glide.with(iv.getContext()).load(url).apply(new RequestOptions().transform(new CornerTransform(iv.getContext(), 3))).into(iv);
    }

    /**
     * Each bind replaces the view's earlier click listener, so a recycled thumbnail opens the
     * pictures of the comment it now shows.
     */
    private void bindPhotoClick(View view, List<String> list, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pager gets the whole picture list and starts at the tapped index. With five
                // pictures, tapping the third thumbnail opens at index 2, and all five can be
                // browsed, including the two that have no thumbnail.
                ImagePagerConfig config = new ImagePagerConfig.Builder()
                        .setListData((ArrayList<String>) list)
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
     * Holds one row's views, filled in by the matching ViewBinding class, and binds a CommentUser
     * to them.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivGif1) ImageView ivGif1;
        @BindView(R.id.ivGif2) ImageView ivGif2;
        @BindView(R.id.ivGif3) ImageView ivGif3;
        @BindView(R.id.tvAuther) TextView tvAuther;
        @BindView(R.id.ivEssence) TextView ivEssence;
        @BindView(R.id.ivHead) ImageView ivHead;
        @BindView(R.id.tvCommmentContent) TextView tvCommmentContent;
        @BindView(R.id.tvPicMore) TextView tvPicMore;
        @BindView(R.id.ivShadow) ImageView ivShadow;
        @BindView(R.id.ivCommImg3) ImageView ivCommImg3;
        @BindView(R.id.rlPic3) RelativeLayout rlPic3;
        @BindView(R.id.ivCommImg2) ImageView ivCommImg2;
        @BindView(R.id.ivCommImg1) ImageView ivCommImg1;
        @BindView(R.id.llPicShow) LinearLayout llPicShow;
        @BindView(R.id.tv_reply) TextView tvComment;
        @BindView(R.id.tv_fabulous) TextView tvZan;
        @BindView(R.id.tvTime) TextView tvTime;
        @BindView(R.id.ivLine) View ivLine;

        @Override
        public void onBind(Object item, int position) {
            // The adapter's bind path lands here. The position is needed for the last-row divider
            // and for the like tap's notifyItemChanged.
            bindCommentAt((CommentUser)item, position);
        }

        @Override
        public void bindData(Object item) {
            // Routes to bindComment, which is empty, so binding through bindData leaves the row
            // unchanged.
            bindComment((CommentUser)item);
        }

        public ViewHolder(View view) {
            super(view);
        }

        public void bindComment(CommentUser comment){}

        /**
         * Views are set from the comment on each bind because a recycled row still shows the
         * previous comment's state.
         */
        public void bindCommentAt(final CommentUser comment, final int position) {
            super.onBind(comment, position);
            tvAuther.setText(comment.nick_name);
            Glide.with(ivHead.getContext()).load(comment.head_url).apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon)).transition(DrawableTransitionOptions.withCrossFade()).into(ivHead);

            tvZan.setCompoundDrawables(null, null, null, null);
            // The liked icon shows only when is_like is exactly 1; any other value shows the
            // unliked icon.
            if (comment.is_like == 1) {
                tvZan.setCompoundDrawables(likedDrawable, null, null, null);
            } else {
                tvZan.setCompoundDrawables(unlikedDrawable, null, null, null);
            }

            // An empty comment text hides the text view, so the row takes no space for it.
            if (comment.comment_content.equals("")){
                tvCommmentContent.setVisibility(View.GONE);
            } else {
                tvCommmentContent.setVisibility(View.VISIBLE);
            }
            tvCommmentContent.setText(comment.comment_content);
            tvTime.setText(TimeUtils.formatRelativeTime(comment.comment_time));
            tvZan.setText(FormatUtils.formatLargeNumber(String.valueOf(comment.like_count)));
            tvComment.setText(comment.reply_count + "");
            // Only the last row of the current data hides its divider. With 20 comments, position
            // 19 hides it and positions 0 to 18 show it.
            if (getData().size() - 1 == position) {
                // 最后一个
                ivLine.setVisibility(View.GONE);
            } else {
                ivLine.setVisibility(View.VISIBLE);
            }
            // A null picture list hides the strip, the same as an empty one.
            if (comment.comment_picture != null) {
                List<String> data = comment.comment_picture;
                if (data.size() == 0) {
                    llPicShow.setVisibility(View.GONE);
                } else if (data.size() == 1) {
                    loadImage(ivCommImg1, data.get(0));
                    updateGifBadge(ivGif1,data.get(0));
                    llPicShow.setVisibility(View.VISIBLE);
                    ivCommImg1.setVisibility(View.VISIBLE);
                    ivCommImg2.setVisibility(View.GONE);
                    rlPic3.setVisibility(View.GONE);
                    bindPhotoClick(ivCommImg1, data, 0);
                }  else if (data.size() == 2) {
                    loadImage(ivCommImg1, data.get(0));
                    loadImage(ivCommImg2, data.get(1));
                    updateGifBadge(ivGif1,data.get(0));
                    updateGifBadge(ivGif2,data.get(1));
                    llPicShow.setVisibility(View.VISIBLE);
                    ivCommImg1.setVisibility(View.VISIBLE);
                    ivCommImg2.setVisibility(View.VISIBLE);
                    rlPic3.setVisibility(View.GONE);
                    bindPhotoClick(ivCommImg1, data, 0);
                    bindPhotoClick(ivCommImg2, data, 1);
                } else if (data.size() == 3) {
                    ivCommImg1.setVisibility(View.VISIBLE);
                    ivCommImg2.setVisibility(View.VISIBLE);
                    llPicShow.setVisibility(View.VISIBLE);
                    rlPic3.setVisibility(View.VISIBLE);
                    loadImage(ivCommImg1, data.get(0));
                    loadImage(ivCommImg2, data.get(1));
                    loadImage(ivCommImg3, data.get(2));
                    updateGifBadge(ivGif1,data.get(0));
                    updateGifBadge(ivGif2,data.get(1));
                    updateGifBadge(ivGif3,data.get(2));
                    ivShadow.setVisibility(View.GONE);
                    tvPicMore.setVisibility(View.GONE);
                    bindPhotoClick(ivCommImg1, data, 0);
                    bindPhotoClick(ivCommImg2, data, 1);
                    bindPhotoClick(ivCommImg3, data, 2);
                } else {
                    llPicShow.setVisibility(View.VISIBLE);
                    ivCommImg1.setVisibility(View.VISIBLE);
                    ivCommImg2.setVisibility(View.VISIBLE);
                    rlPic3.setVisibility(View.VISIBLE);
                    ivShadow.setVisibility(View.VISIBLE);
                    tvPicMore.setVisibility(View.VISIBLE);
                    updateGifBadge(ivGif1,data.get(0));
                    updateGifBadge(ivGif2,data.get(1));
                    updateGifBadge(ivGif3,data.get(2));
                    loadImage(ivCommImg1, data.get(0));
                    loadImage(ivCommImg2, data.get(1));
                    loadImage(ivCommImg3, data.get(2));
                    tvPicMore.setText("+" + (data.size() - 3));
                    bindPhotoClick(ivCommImg1, data, 0);
                    bindPhotoClick(ivCommImg2, data, 1);
                    bindPhotoClick(ivCommImg3, data, 2);
                }
            } else {
                llPicShow.setVisibility(View.GONE);
            }

            // The featured badge shows only when essence_status is 1.
            if (comment.essence_status == 1) {
                ivEssence.setVisibility(View.VISIBLE);
            } else {
                ivEssence.setVisibility(View.GONE);
            }

            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user id is passed in its string form.
                    HeHomePageActivity.start(context, comment.user_id + "");
                }
            });

            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When logged in, the count goes up at once and its text is set directly. The
                    // notifyItemChanged rebind happens only if the comment was not already liked,
                    // and it swaps in the liked icon. The listener is told after the comment
                    // object is updated, so it sees the new count. The position used is the one
                    // captured when this row was bound.
                    if (actionListener.isLoggedIn()) {
                        comment.like_count += 1;
                        if (comment.is_like != 1) {
                            comment.is_like = 1;
                            notifyItemChanged(position);
                        }
                        tvZan.setText(FormatUtils.formatLargeNumber(String.valueOf(comment.like_count)));
                        actionListener.onCommentAction(comment, requestCode, view);
                    } else {
                        // When not logged in, nothing changes locally and no action is reported;
                        // the login screen opens instead.
                        LoginActivity.start(context);
                    }
                }
            });
        }
    }

    /**
     * Must be called before any like tap, because the tap handler calls the listener without
     * checking it.
     */
    public void setCommentActionListener(CommentActionListener listener) {
        this.actionListener = listener;
    }
}
