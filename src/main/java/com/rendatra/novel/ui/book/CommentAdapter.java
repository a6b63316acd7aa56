/*
 * Displays a list of comment entries in a recycler list, one layout per row, and binds each
 * CommentUser to its row. The adapter supplies a single view type and hands each item and its
 * position to a ViewHolder. The holder's bindComment fills in the author, avatar, VIP and essence
 * badges, text, up to three picture thumbnails, counts, time and like state. Taps on the avatar, a
 * picture or the like area open the author's page or a picture pager, or they either report the
 * like through the ItemListener or open the login screen. The context field is read by the
 * holder's constructor and by the click handlers.
 */
package com.rendatra.novel.ui.book;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.personal.HeHomePageActivity;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.TimeUtils;
import com.rendatra.novel.widget.photoview.ImagePagerActivity;
import com.rendatra.novel.widget.photoview.ImagePagerConfig;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.widget.image.CornerTransform;
import com.x.service.entity.CommentUser;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter {
    /**
     * Answers whether a user is logged in and receives likes; onLikeClick uses it on every tap of
     * the like area, so it must be set before such a tap.
     */
    ItemListener listener;
    /**
     * Used for the dp conversion in the holder constructor and for starting the author page,
     * picture pager and login screens.
     */
    Context context;

    protected CommentAdapter() {
        // Starts with no data list; getItemCount falls back to the base adapter's count until a
        // list is present.
        super(null);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_comment;
    }

    @Override
    protected BaseViewHolder createViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemType(int position) {
        // Every row is the same kind, so one type value and the single layout from getItemLayoutId
        // cover all positions.
        return 0;
    }

    @Override
    public int getItemCount() {
        // With a data list the count is its size, so 12 comments give 12 rows; without one the
        // base adapter's own count is used.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int pos, int rawPosition, boolean isSettling) {
        // pos indexes the data list and is passed on so the holder can tell whether it is binding
        // the last row.
        holder.onBind(getData().get(pos),pos);
    }

    /**
     * Callbacks from the host: isLoggedIn decides between liking and opening the login screen, and
     * onItemLike is called after the like has been applied to the item and row.
     */
    public interface ItemListener {
        void onItemLike(CommentUser commentUser, View view);

        boolean isLoggedIn();
    }

    // Shows the GIF badge when the picture URL ends with "gif"
    public void setGifBadge(ImageView ivGif, String url) {
        // Takes the last three characters, so "a/b.gif" yields "gif". The match is case-sensitive,
        // and the URL needs at least three characters.
        String endKey = url.substring(url.length() - 3, url.length());
        if (endKey.equals("gif")) {
            ivGif.setVisibility(View.VISIBLE);
        } else {
            ivGif.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.ivVip)
        ImageView ivVip;
        @BindView(R.id.tvAuther)
        TextView tvAuther;
        @BindView(R.id.tvCommmentContent)
        TextView tvCommmentContent;
        @BindView(R.id.ivCommImg1)
        ImageView ivCommImg1;
        @BindView(R.id.ivCommImg2)
        ImageView ivCommImg2;
        @BindView(R.id.rlPic3)
        RelativeLayout rlPic3;
        @BindView(R.id.ivCommImg3)
        ImageView ivCommImg3;
        @BindView(R.id.ivShadow)
        ImageView ivShadow;
        @BindView(R.id.tvPicMore)
        TextView tvPicMore;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvZan)
        TextView tvZan;
        @BindView(R.id.rlZan)
        RelativeLayout rlZan;
        @BindView(R.id.rlComment)
        RelativeLayout rlComment;
        @BindView(R.id.tvComment)
        TextView tvComment;

        @BindView(R.id.llPicShow)
        LinearLayout llPicShow;
        @BindView(R.id.ivGif1)
        ImageView ivGif1;
        @BindView(R.id.ivGif2)
        ImageView ivGif2;
        @BindView(R.id.ivGif3)
        ImageView ivGif3;
        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.ivEssence)
        ImageView ivEssence;
        @BindView(R.id.bottom_line)
        View bottom_line;
        @BindView(R.id.tvComic)
        TextView tvComic;


        /**
         * Side length in pixels of each square thumbnail, computed once per holder.
         */
        int imageSize = 0;


        public ViewHolder(View itemView) {
            super(itemView);
            // three square thumbnails share the row width
            imageSize = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(context, 110.0F)) / 3;
            NotchUtil.setViewSize(ivCommImg1, imageSize, imageSize);
            NotchUtil.setViewSize(ivCommImg2, imageSize, imageSize);
            // The third slot sizes its RelativeLayout container rlPic3 instead of the image inside
            // it.
            NotchUtil.setViewSize(rlPic3, imageSize, imageSize);
        }

        @Override
        public void onBind(Object cell, int position) {
            // The list's cells must be CommentUser objects; a cell of any other type fails on this
            // cast.
            bindComment((CommentUser) cell, position);
        }

        @Override
        public void bindData(Object cell) {
            onBindUser((CommentUser) cell);
        }

        /**
         * Empty, so bindData leaves the row unchanged.
         */
        public void onBindUser(CommentUser cell) {

        }

        public void bindComment(final CommentUser item, final int position) {
            // Runs the base holder's bind before this row's own views are filled.
            super.onBind(item, position);
            tvAuther.setText(item.nick_name);
            // Both branches load the avatar circle-cropped, with the default head icon as
            // placeholder and a cross-fade. VIP rows deliver the result to a custom target that
            // sets it as the view's background; other rows load it straight into ivHead.
            if (item.vip_status == 1) {
                ivVip.setVisibility(View.VISIBLE);
                Glide.with(ivHead.getContext())
                        .load(item.head_url)
                        .apply(new RequestOptions()
                                .circleCrop()
                                .placeholder(R.drawable.default_head_icon))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                ivHead.setBackgroundDrawable(resource);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // A failed load sets the error drawable as the background in the
                                // same way.
                                ivHead.setBackgroundDrawable(errorDrawable);
                            }
                        });
            } else {
                ivVip.setVisibility(View.GONE);
                Glide.with(ivHead.getContext())
                        .load(item.head_url)
                        .apply(new RequestOptions()
                                .circleCrop()
                                .placeholder(R.drawable.default_head_icon))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivHead);
            }
            // Hides the text block for an empty string, so a comment with only pictures leaves no
            // gap; comment_content must not be null here.
            if (item.comment_content.equals("")) {
                tvCommmentContent.setVisibility(View.GONE);
            } else {
                tvCommmentContent.setVisibility(View.VISIBLE);
            }
            tvCommmentContent.setText(item.comment_content);

            // 图片区域
            if (item.comment_picture != null) {
                final List<String> list = item.comment_picture;
                // An empty list is handled the same way as a missing one.
                if (list.size() == 0) {
                    llPicShow.setVisibility(View.GONE);
                } else if (list.size() == 1) {
                    loadPicture(ivCommImg1, list.get(0));
                    setGifBadge(ivGif1, list.get(0));
                    llPicShow.setVisibility(View.VISIBLE);
                    ivCommImg1.setVisibility(View.VISIBLE);
                    // A recycled row may still show slots from an earlier comment, so unused slots
                    // are hidden explicitly.
                    ivCommImg2.setVisibility(View.GONE);
                    rlPic3.setVisibility(View.GONE);
                    bindPhotoClick(ivCommImg1, list, 0);
                } else if (list.size() == 2) {
                    loadPicture(ivCommImg1, list.get(0));
                    loadPicture(ivCommImg2, list.get(1));
                    setGifBadge(ivGif1, list.get(0));
                    setGifBadge(ivGif2, list.get(1));
                    llPicShow.setVisibility(View.VISIBLE);
                    ivCommImg1.setVisibility(View.VISIBLE);
                    ivCommImg2.setVisibility(View.VISIBLE);
                    rlPic3.setVisibility(View.GONE);
                    bindPhotoClick(ivCommImg1, list, 0);
                    bindPhotoClick(ivCommImg2, list, 1);
                } else if (list.size() == 3) {
                    ivCommImg1.setVisibility(View.VISIBLE);
                    ivCommImg2.setVisibility(View.VISIBLE);
                    llPicShow.setVisibility(View.VISIBLE);
                    rlPic3.setVisibility(View.VISIBLE);
                    loadPicture(ivCommImg1, list.get(0));
                    loadPicture(ivCommImg2, list.get(1));
                    loadPicture(ivCommImg3, list.get(2));

                    setGifBadge(ivGif1, list.get(0));
                    setGifBadge(ivGif2, list.get(1));
                    setGifBadge(ivGif3, list.get(2));
                    // The shadow and the "+n" label may still be visible from a row that earlier
                    // held more than three pictures, so they are hidden here.
                    ivShadow.setVisibility(View.GONE);
                    tvPicMore.setVisibility(View.GONE);
                    bindPhotoClick(ivCommImg1, list, 0);
                    bindPhotoClick(ivCommImg2, list, 1);
                    bindPhotoClick(ivCommImg3, list, 2);
                } else {
                    llPicShow.setVisibility(View.VISIBLE);
                    ivCommImg1.setVisibility(View.VISIBLE);
                    ivCommImg2.setVisibility(View.VISIBLE);
                    rlPic3.setVisibility(View.VISIBLE);
                    ivShadow.setVisibility(View.VISIBLE);
                    tvPicMore.setVisibility(View.VISIBLE);
                    setGifBadge(ivGif1, list.get(0));
                    setGifBadge(ivGif2, list.get(1));
                    setGifBadge(ivGif3, list.get(2));
                    loadPicture(ivCommImg1, list.get(0));
                    loadPicture(ivCommImg2, list.get(1));
                    loadPicture(ivCommImg3, list.get(2));
                    // Counts the pictures not shown, so five pictures give "+2"; a tap still opens
                    // the pager over the whole list.
                    tvPicMore.setText("+" + (list.size() - 3));

                    bindPhotoClick(ivCommImg1, list, 0);
                    bindPhotoClick(ivCommImg2, list, 1);
                    bindPhotoClick(ivCommImg3, list, 2);

                }
            } else {
                llPicShow.setVisibility(View.GONE);
            }
            // The separator is hidden only under the last row of the list.
            if (getData().size() - 1 == position) {
                bottom_line.setVisibility(View.GONE);
            } else {
                bottom_line.setVisibility(View.VISIBLE);
            }
            // like_count goes through the large-number formatter as a string, while reply_count is
            // shown as a plain number.
            tvZan.setText(FormatUtils.formatLargeNumber(String.valueOf(item.like_count)));
            tvComment.setText(item.reply_count + "");
            tvTime.setText(TimeUtils.formatRelativeTime(item.comment_time));
            if (item.essence_status == 1) {
                ivEssence.setVisibility(View.VISIBLE);
            } else {
                ivEssence.setVisibility(View.GONE);
            }
            // The like icon is set as a background resource chosen from is_like, where 1 means
            // liked.
            if (item.is_like == 1) {
                ivZan.setBackgroundResource(R.drawable.like_yes);
            } else {
                ivZan.setBackgroundResource(R.drawable.like_no);
            }


            // Listeners are set again on every bind, so a recycled row's taps refer to the comment
            // and position it shows now.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HeHomePageActivity.start(context, item.user_id + "");
                }
            });
            // The lambda captures this bind's item and position, so a like tap updates the comment
            // shown now.
            rlZan.setOnClickListener(v -> onLikeClick(item, position, v));
        }

        /**
         * Thumbnails load with a corner transform given 3 as its radius argument, and with no
         * placeholder.
         */
        private void loadPicture(ImageView view, String url) {
            Glide.with(view.getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .transform(new CornerTransform(view.getContext(), 3)))
                    .into(view);
        }

        /**
         * A tap opens the pager over the whole picture list, starting at this thumbnail's index.
         * The list is cast to ArrayList, so the comment's picture list must be one.
         */
        private void bindPhotoClick(View v, final List<String> list, final int position) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImagePagerConfig config = new ImagePagerConfig.Builder()
                            .setListData((ArrayList) list)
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
         * A logged-in tap raises like_count by one and refreshes the count text at once. If
         * is_like was not yet 1, it is set and the row is redrawn. The listener is told last.
         * Without a login the login screen opens and the item is left unchanged.
         */
        void onLikeClick(CommentUser item, int position, View view) {
            if (listener.isLoggedIn()) {
                item.like_count++;
                if (item.is_like != 1) {
                    item.is_like = 1;
                    notifyItemChanged(position);
                }
                tvZan.setText(FormatUtils.formatLargeNumber(String.valueOf(item.like_count)));
                listener.onItemLike(item, view);
            } else {
                LoginActivity.start(context);
            }
        }
    }
}
