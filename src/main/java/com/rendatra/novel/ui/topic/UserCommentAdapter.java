/*
 * Lists a user's comments, replies or topics in a RecyclerView using one item layout, with the
 * mode chosen at construction deciding which row fields are filled. createViewHolder sizes the
 * picture slots to a third of the free screen width and wraps the view in
 * TopicDetailsAdapterHolder. bindItemViewHolder casts each item to UserCommentData and hands it to
 * the holder, whose bindComment fills in text, the avatar, up to three thumbnails and click
 * handlers. Picture clicks go through bindImageClick, which opens ImagePagerActivity with the full
 * picture list and the tapped index.
 */
package com.rendatra.novel.ui.topic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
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
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.UserComment;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：评论列表Adapter
 */

public class UserCommentAdapter extends BaseRecyclerAdapter {

    /**
     * Read on every bind: 0 sets the book name, reply count and likes and hides the reply text; 1
     * hides the counts and shows the reply text; any other value hides the book name and shows the
     * topic title with an icon.
     */
    int mode = 0;//评论 回复 话题

    /**
     * Used for the dp conversion, the topic icon drawable and launching the image pager.
     */
    public Context context;

    public UserCommentAdapter(RecyclerView view,Context context,int mode) {
        super(view);
        this.mode = mode;
        this.context = context;
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        return R.layout.item_my_comment;
    }


    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        //动态设置图片的宽高
        int w = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(context, 107.0F)) / 3;
        // w is the screen width minus 107dp, divided by three with integer division; on a 1080px
        // screen at density 3 that is (1080 - 321) / 3 = 253px. The third size goes to the
        // container rlPic3 rather than to ivCommImg3.
        NotchUtil.setViewSize(view.findViewById(R.id.ivCommImg1), w, w);
        NotchUtil.setViewSize(view.findViewById(R.id.ivCommImg2), w, w);
        NotchUtil.setViewSize(view.findViewById(R.id.rlPic3), w, w);
        return new TopicDetailsAdapterHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        // Every row uses the same view type, matching the single layout returned by
        // getItemLayoutId.
        return 0;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // The cast assumes every item in getData() is a UserCommentData; the fragment fills the
        // list from comment_list.
        UserComment.UserCommentData data = (UserComment.UserCommentData) getData().get(position);
        holder.onBind(data, position);
    }

    /**
     * 标准评论界面
     */
    public class TopicDetailsAdapterHolder extends BaseViewHolder {
        /**
         * Built in the constructor so bindComment can handle the i-th picture and its gif badge by
         * index.
         */
        ImageView[] imageViews;
        ImageView[] gifViews;
        @BindView(R.id.tv_essence)
        TextView tv_essence;
        @BindView(R.id.tv_book_name)
        TextView tv_book_name;
        @BindView(R.id.tv_fabulous)
        TextView tv_fabulous;
        @BindView(R.id.tv_reply)
        TextView tv_reply;
        @BindView(R.id.tv_reply_content)
        TextView tv_reply_content;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvAuther)
        TextView tvAuther;
        @BindView(R.id.tvCommmentContent)
        TextView tvCommmentContent;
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
        @BindView(R.id.llPicShow)
        LinearLayout llPicShow;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivGif1)
        ImageView ivGif1;
        @BindView(R.id.ivGif2)
        ImageView ivGif2;
        @BindView(R.id.ivGif3)
        ImageView ivGif3;

        /**
         * Routes the base class's bind call to bindComment, which calls super.onBind itself before
         * anything else.
         */
        @Override
        public void onBind(Object data, int position) {
            bindComment((UserComment.UserCommentData) data, position);
        }

        @Override
        public void bindData(Object data) {
            onCommentBound((UserComment.UserCommentData) data);
        }

        public TopicDetailsAdapterHolder(View itemView) {
            super(itemView);
            // The arrays hold whatever the fields contain when this line runs, so the views must
            // already be bound when super(itemView) returns.
            imageViews = new ImageView[]{ivCommImg1, ivCommImg2, ivCommImg3};
            gifViews = new ImageView[]{ivGif1, ivGif2, ivGif3};
        }

        /**
         * 绑定通用评论
         */
        public void bindComment(UserComment.UserCommentData comment, int position) {
            super.onBind(comment, position);
            switch (mode) {
                case 0:
                    tv_book_name.setVisibility(View.VISIBLE);
                    tv_book_name.setText(String.format("来自《%s》", comment.book_name));
                    // The text is set first and visibility decided after it; an empty book_name
                    // leaves the view INVISIBLE, so it still takes up its space.
                    tv_book_name.setVisibility(TextUtils.isEmpty(comment.book_name) ? View.INVISIBLE : View.VISIBLE);
                    tv_reply.setText(comment.reply_count);
                    tv_fabulous.setText(FormatUtils.formatLargeNumber(comment.like_count));
                    tv_reply_content.setVisibility(View.GONE);
                    break;
                case 1:
                    tv_reply_content.setCompoundDrawables(null, null, null, null);//清空图标
                    tv_reply.setVisibility(View.GONE);
                    tv_fabulous.setVisibility(View.GONE);
                    tv_reply_content.setVisibility(View.VISIBLE);
                    // Null or empty content falls back to the picture placeholder text.
                    if (TextUtils.isEmpty(comment.content)) {
                        tv_reply_content.setText("[图片]");
                    } else {
                        tv_reply_content.setText(comment.content);
                    }
                    tv_book_name.setVisibility(View.VISIBLE);
                    tv_book_name.setText(String.format("来自《%s》", comment.book_name));
                    tv_book_name.setVisibility(TextUtils.isEmpty(comment.book_name) ? View.INVISIBLE : View.VISIBLE);
                    break;
                default://更多话题
                    tv_book_name.setVisibility(View.GONE);
                    rl_book_friend.setVisibility(View.VISIBLE);
                    tv_reply_content.setVisibility(View.VISIBLE);
                    tv_fabulous.setText(FormatUtils.formatLargeNumber(comment.like_count));
                    SpannableString topicStr = new SpannableString(comment.title);
                    Drawable drawable = context.getResources().getDrawable(R.drawable.topic_img);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    // The image span covers only index 0 to 1, so the icon is drawn in place of
                    // the first character of the title rather than in front of it; its bounds use
                    // the drawable's minimum size.
                    topicStr.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_reply_content.setText(topicStr);
                    tv_reply.setVisibility(View.GONE);
                    break;
            }
            // Any essence_status other than the string "0" shows the essence badge.
            if (comment.essence_status.equals("0")) {
                tv_essence.setVisibility(View.GONE);
            } else {
                tv_essence.setVisibility(View.VISIBLE);
            }
            //头像
            Glide.with(ivHead.getContext())
                    .load(comment.head_url)
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivHead);
            //昵称
            tvAuther.setText(comment.nick_name);
            //时间
            tvTime.setText(TimeUtils.formatRelativeTimeFromString(comment.comment_time));
            //内容
            tvCommmentContent.setText(comment.comment_content);
            //图片评论
            if (comment.comment_picture != null && !comment.comment_picture.isEmpty()) {
                // With at least one picture the strip is shown; each of the three slots is filled
                // while the list is long enough and hidden once it runs out.
                llPicShow.setVisibility(View.VISIBLE);
                for (int i = 0; i < imageViews.length; i++) {
                    //设置图片或隐藏
                    if (comment.comment_picture.size() > i) {
                        imageViews[i].setVisibility(View.VISIBLE);
                        //图片圆角处理
                        Glide.with(imageViews[i].getContext())
                                .load(comment.comment_picture.get(i))
                                .apply(new RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform(imageViews[i].getContext(), 5)))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(imageViews[i]);
                        // Each visible thumbnail gets its own pager click handler that points at
                        // index i.
                        bindImageClick(imageViews[i], comment.comment_picture, i);
                        // The badge depends on the last three characters of the URL: "a.gif"
                        // yields "gif" and shows gifViews[i], while "a.jpg" hides it.
                        String ivpostfix = comment.comment_picture.get(i).substring(comment.comment_picture.get(i).length() - 3, comment.comment_picture.get(i).length());
                        if (ivpostfix.equals("gif")) {
                            gifViews[i].setVisibility(View.VISIBLE);
                        } else {
                            gifViews[i].setVisibility(View.GONE);
                        }
                    } else {
                        imageViews[i].setVisibility(View.GONE);
                    }
                }
                // With five pictures all three slots show, rlPic3 is visible and the shadow and
                // extra count appear; with two, rlPic3 is hidden.
                rlPic3.setVisibility(comment.comment_picture.size() > 2 ? View.VISIBLE : View.GONE);
                ivShadow.setVisibility(comment.comment_picture.size() > 3 ? View.VISIBLE : View.GONE);
                tvPicMore.setVisibility(comment.comment_picture.size() > 3 ? View.VISIBLE : View.GONE);
            } else {
                llPicShow.setVisibility(View.GONE);
            }
            if (comment.comment_picture != null && comment.comment_picture.size() > 3) {
                // The count covers the pictures beyond the three shown: five pictures give "+2".
                tvPicMore.setText("+" + (comment.comment_picture.size() - 3));
            }
            // A new listener is set on every bind, so the avatar opens the profile of the comment
            // the row currently shows.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HeHomePageActivity.start(v.getContext(), comment.user_id);
                }
            });
        }

        public void onCommentBound(UserComment.UserCommentData bound) {
        }
    }

    /**
     * Captures the whole list and the slot index so the pager opens at the tapped picture; the
     * cast requires the list to be an ArrayList.
     */
    private void bindImageClick(View view, final List<String> pictures, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerConfig config = new ImagePagerConfig.Builder()
                        .setListData((ArrayList<String>) pictures).setPosition(position).setDownloadPath("pictureviewer")
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.default_pic_bg)
                        .build();
                // Starts the pager from the adapter's context, not from the clicked view's
                // context.
                ImagePagerActivity.start(context, config);
            }
        });
    }
}
