/*
 * Builds the rows of a topic detail list: view type 0 is one head row, and every other type is a
 * comment row. Both holders receive a TopicComment.TopicCommentData, and the head row reads the
 * topic from its topic_info. Like taps on either row ask the TopicActionListener to check login,
 * update the row's icon, and show a running count in one shared FabulousDialog. They then hand the
 * item to the listener, so setOnItemClickCallback must be called before any tap. Book rows in the
 * head open the book page and report an analytics event through trackTopicEvent.
 */
package com.rendatra.novel.ui.topic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.rendatra.novel.utils.BlurTransformation;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.TimeUtils;
import com.rendatra.novel.utils.TypefaceCache;
import com.rendatra.novel.widget.WebViewCurrency;
import com.rendatra.novel.widget.photoview.ImagePagerActivity;
import com.rendatra.novel.widget.photoview.ImagePagerConfig;
import com.github.tj.ParamAttr;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.TopicComment;
import com.x.service.entity.TopicDetail;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailsAdapter extends BaseRecyclerAdapter {
    public Context context;
    /**
     * Holds the id of the comment whose like was tapped last. A tap on a different comment
     * restarts commentClickCount at 1.
     */
    String lastCommentId;
    int commentClickCount = 0;
    /**
     * Counts head like taps for the adapter's whole life. The code here never resets it.
     */
    int topicLikeCount = 0;
    /**
     * One dialog shows both the topic tap count and the comment tap count.
     */
    FabulousDialog countDialog;
    /**
     * Stays null until setOnItemClickCallback is called, yet both like listeners call it without a
     * check.
     */
    private TopicActionListener actionListener;

    public TopicDetailsAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView);
        this.context = context;
        // commentClickCount is still 0 here, so the dialog starts with the text "0".
        countDialog = new FabulousDialog(context, commentClickCount + "");
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Type 0 maps to the head layout, and any other value maps to the comment item layout.
        return viewType == 0 ? R.layout.layout_topicdetail_head : R.layout.layout_topic_details_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        BaseViewHolder viewHolder;
        if (viewType == 0) {
            viewHolder = new TopicDetailsAdapterHeadHolder(view);
        } else {
            //动态设置图片大小，每行三张
            int size = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(context, 107)) / 3;
            NotchUtil.setViewSize(view.findViewById(R.id.ivCommImg1), size, size);
            NotchUtil.setViewSize(view.findViewById(R.id.ivCommImg2), size, size);
            NotchUtil.setViewSize(view.findViewById(R.id.rlPic3), size, size);
            viewHolder = new TopicDetailsAdapterHolder(view);
        }
        return viewHolder;
    }

    @Override
    protected int getItemType(int viewType) {
        // Returns the type unchanged, so getItemLayoutId and createViewHolder receive the same
        // value.
        return viewType;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int pos, int rawPosition, boolean isSettling) {
        // Passes the item at pos from getData() to the holder. Both holder types cast that item to
        // TopicCommentData.
        holder.onBind(getData().get(pos), pos);
    }

    /**
     * Clears the layout first, so binding the head again does not stack duplicate book rows. It
     * then inflates one row per book in list order. Because inflate gets a null parent, the item
     * root's own layout params are not applied.
     */
    public void addBookViews(LinearLayout layout, List<TopicDetail.TopicBook> books, String topicId, String topicTitle) {
        layout.removeAllViews();
        for (TopicDetail.TopicBook book : books) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_topic_book, null);
            ImageView ivCover = (ImageView) item.findViewById(R.id.ivBookCover);
            TextView tvName = (TextView) item.findViewById(R.id.tvBookName);
            TextView tvAuthor = (TextView) item.findViewById(R.id.tvBookDes);
            TextView tvReason = (TextView) item.findViewById(R.id.tvRecommendReason);
            Glide.with(context)
                    .load(book.book_cover)
                    .apply(new RequestOptions().transform(new CornerTransform(context, 3)))
                    .into(ivCover);
            tvName.setText(book.book_name);
            // Author and category are joined with " | ".
            tvAuthor.setText(book.book_author + " | " + book.cat_name);
            tvReason.setText("推荐理由: " + book.recomment_content);
            // Each listener captures its own book, so a tap opens that book's recomment_book
            // together with the topic id and title, then logs the tap.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookDetialActivity.startWithTopic(context, book.recomment_book, topicId, topicTitle);
                    trackTopicEvent("clickTopicBookDetail", "话题书单书籍点击", book.recomment_book, topicId, topicTitle);
                }
            });
            layout.addView(item);
        }
    }


    /**
     * Fills a ParamAttr with fixed type "14", a fixed page name and the book and topic ids, then
     * sends two reports. The context must be an Activity, or the cast fails.
     */
    public void trackTopicEvent(String eventId, String eventLabel, String bookId, String topicId, String topicName) {
        ParamAttr attr = new ParamAttr();
        attr.type = "14";
        attr.event_name = eventId;
        attr.page_name = "话题详情";
        attr.nick_name = eventLabel;
        attr.topic_book_id = bookId;
        attr.topic_id = topicId;
        attr.topic_name = topicName;
        EventReporter.reportBeanEvent((Activity) context, "话题详情", eventId, eventLabel, attr);
        EventReporter.sendCountEvent(context, 0, eventId, eventLabel,topicName);
    }

    public void setOnItemClickCallback(TopicActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * A tap opens the image pager on the full picture list, starting at the tapped index, so the
     * pager can page beyond the three thumbnails. The list must be an ArrayList at runtime for the
     * cast to succeed.
     */
    private void setPictureClickListener(View imageView, final List<String> pictures, final int position) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> picList = (ArrayList<String>) pictures;
                ImagePagerConfig config = new ImagePagerConfig.Builder()
                        .setListData(picList)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.default_pic_bg).build();
                ImagePagerActivity.start(context, config);
            }
        });
    }

    /**
     * checkLogin decides whether a like tap counts. The two like callbacks run only after the row
     * has already updated its own views.
     */
    interface TopicActionListener {
        void onTopicLiked(final TopicDetail.TopicDetailData topic);

        void onCommentLiked(final TopicComment.TopicCommentData commentData, int position);

        boolean checkLogin();
    }

    /**
     * Head row holder. It shows the topic cover, title, counts, HTML body, like button and
     * recommended books.
     */
    public class TopicDetailsAdapterHeadHolder extends BaseViewHolder {

        @BindView(R.id.iv_topic)
        ImageView iv_topic;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_read_volume)
        TextView tv_read_volume;
        @BindView(R.id.tv_discuss_volume)
        TextView tv_discuss_volume;
        @BindView(R.id.my_webview)
        WebViewCurrency my_webview;
        @BindView(R.id.iv_fabulous_head1)
        ImageView iv_fabulous_head1;
        @BindView(R.id.iv_fabulous_head2)
        ImageView iv_fabulous_head2;
        @BindView(R.id.iv_fabulous_head3)
        ImageView iv_fabulous_head3;
        @BindView(R.id.iv_fabulous_head4)
        ImageView iv_fabulous_head4;
        @BindView(R.id.tv_fabulous)
        TextView tv_fabulous;
        @BindView(R.id.iv_fabulous)
        TextView iv_fabulous;
        @BindView(R.id.tv_discuss_number)
        TextView tv_discuss_number;
        @BindView(R.id.iv_background)
        ImageView iv_background;
        @BindView(R.id.iv_black_transparent)
        ImageView iv_black_transparent;
        @BindView(R.id.llBookList)
        LinearLayout llBookList;

        public TopicDetailsAdapterHeadHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Object data, int position) {
            // Routes the bind to bindTopic, which expects a TopicCommentData whose topic_info is
            // filled in.
            bindTopic((TopicComment.TopicCommentData) data, position);
        }

        @Override
        public void bindData(Object data) {
            // Forwards to onBindExtra, which is an empty hook in this holder.
            onBindExtra((TopicComment.TopicCommentData) data);
        }

        public void onBindExtra(TopicComment.TopicCommentData data) {

        }

        public void bindTopic(final TopicComment.TopicCommentData commentData, int position) {
            super.onBind(commentData, position);
            final TopicDetail.TopicDetailData topic = commentData.topic_info;
            // The same cover is loaded twice: blurred into the background, and with corners
            // rounded by 3 into the foreground image.
            BlurTransformation blur = new BlurTransformation(25, 7);
            Glide.with(iv_background.getContext()).load(topic.cover).apply(RequestOptions.bitmapTransform(blur)).into(iv_background);
            Glide.with(iv_topic.getContext()).load(topic.cover)
                    .apply(new RequestOptions().transform(new CornerTransform(iv_topic.getContext(), 3)))
                    .into(iv_topic);
            //适配刘海屏
            if (NotchUtil.hasNotch) {
                // The new params copy the existing width and height from iv_topic. Only the
                // margins change: left 16dp in both cases, top 110dp on notched screens and 90dp
                // otherwise.
                RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams(iv_topic.getLayoutParams());
                layoutParams19.setMargins((int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(110), 0, 0);
                iv_topic.setLayoutParams(layoutParams19);
            } else {
                RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams(iv_topic.getLayoutParams());
                layoutParams19.setMargins((int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(90), 0, 0);
                iv_topic.setLayoutParams(layoutParams19);
            }
            tv_title.setText(topic.topic_title);
            tv_time.setText(TimeUtils.formatRelativeTimeFromString(topic.update_time));
            tv_read_volume.setText("阅读:" + topic.pv);
            tv_discuss_volume.setText("讨论:" + topic.replay_count);
            my_webview.setLayerType(View.LAYER_TYPE_NONE, null);
            // Renders topic.content as UTF-8 HTML with no base URL.
            my_webview.loadDataWithBaseURL(null, topic.content, "text/html", "utf-8", null);
            // Returning true for every request keeps tapped links from loading inside the body
            // view.
            my_webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }
            });
            tv_discuss_number.setTypeface(TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf",tv_discuss_number.getContext()));
            tv_discuss_number.setText("共" + commentData.counts + "条讨论");
            iv_fabulous.setText(FormatUtils.formatLargeNumber(topic.like_count));
            // An is_like of 0 shows the "no" icon, and any other value shows the "yes" icon.
            Drawable drawable = topic.is_like == 0 ? ContextCompat.getDrawable(iv_fabulous.getContext(), R.drawable.ic_topic_fabulous_no) : ContextCompat.getDrawable(iv_fabulous.getContext(), R.drawable.ic_topic_fabulous_yes);
            iv_fabulous.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            iv_fabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a login, the tap goes to LoginActivity.start and
                    // nothing is counted.
                    if (actionListener.checkLogin()) {
                        TextView tv = (TextView) view;
                        // The icon changes only if the topic was not liked yet. The counter,
                        // dialog and callback still run on every tap. topic.is_like is not changed
                        // here, so every tap passes this check again.
                        if (topic.is_like != 1) {
                            Drawable yesDrawable = ContextCompat.getDrawable(tv.getContext(), R.drawable.ic_topic_fabulous_yes);
                            tv.setCompoundDrawablesWithIntrinsicBounds(yesDrawable, null, null, null);
                        }
                        /*** 话题点赞数加1 */
                        topicLikeCount++;
                        // topicLikeCount is shared by the whole adapter rather than kept per
                        // topic. Three taps show "1", "2" and "3".
                        countDialog.showPoints(topicLikeCount+"");
                        actionListener.onTopicLiked(topic);
                    } else {
                        LoginActivity.start(context);
                    }
                }
            });
            // A null or empty book list hides the container. Otherwise addBookViews rebuilds its
            // rows.
            if (topic.topic_book_list == null || topic.topic_book_list.size() == 0) {
                llBookList.setVisibility(View.GONE);
            } else {
                llBookList.setVisibility(View.VISIBLE);
                addBookViews(llBookList, topic.topic_book_list, topic.topic_id, topic.topic_title);
            }
        }
    }

    /**
     * Comment row holder. It shows the avatar, name, time, text, up to three picture thumbnails,
     * an essence badge and a like button.
     */
    public class TopicDetailsAdapterHolder extends BaseViewHolder {

        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvAuther)
        TextView tvAuther;
        @BindView(R.id.tvCommmentContent)
        TextView tvCommmentContent;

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
        @BindView(R.id.ivGif1)
        ImageView ivGif1;
        @BindView(R.id.ivGif2)
        ImageView ivGif2;
        @BindView(R.id.ivGif3)
        ImageView ivGif3;
        @BindView(R.id.tv_essence)
        TextView tv_essence;
        @BindView(R.id.llPicShow)
        LinearLayout llPicShow;
        @BindView(R.id.tv_comment)
        TextView tv_comment;

        /**
         * Slot i pairs commentImageViews[i] with gifMarkViews[i], and bindComment walks both
         * arrays with the same index.
         */
        ImageView[] commentImageViews = {ivCommImg1, ivCommImg2, ivCommImg3};
        ImageView[] gifMarkViews = {ivGif1, ivGif2, ivGif3};

        public TopicDetailsAdapterHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Object data, int position) {
            bindComment((TopicComment.TopicCommentData) data, position);
        }

        @Override
        public void bindData(Object data) {
            onBindExtra((TopicComment.TopicCommentData) data);
        }

        public void onBindExtra(TopicComment.TopicCommentData data) {

        }

        public void bindComment(final TopicComment.TopicCommentData com, final int position) {
            super.onBind(com, position);
            //取消楼中楼
            tv_comment.setVisibility(View.GONE);
            // The essence badge appears for any essence_status other than 0.
            tv_essence.setVisibility(com.essence_status==0?View.GONE:View.VISIBLE);
            Glide.with(ivHead.getContext()).load(com.head_url)
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivHead);
            tvAuther.setText(com.nick_name);
            tvZanTime.setText(TimeUtils.formatRelativeTimeFromString(com.comment_time));
            tvZan.setText(FormatUtils.formatLargeNumber(com.like_count));
            // An empty comment text hides the text view, for example in a picture-only comment.
            if(com.comment_content.equals("")){
                tvCommmentContent.setVisibility(View.GONE);
            }else {
                tvCommmentContent.setVisibility(View.VISIBLE);
            }
            tvCommmentContent.setText(com.comment_content);
            // A null picture list hides the whole picture row. An empty but non-null list shows
            // the row with all three slots hidden.
            if (com.comment_picture == null) {
                llPicShow.setVisibility(View.GONE);
            } else {
                llPicShow.setVisibility(View.VISIBLE);
                // For example, with 5 pictures, slots 0 to 2 load pictures 0 to 2, rlPic3 is
                // shown, and the overlay and "+2" text appear.
                for (int i = 0; i < commentImageViews.length; i++) {
                    if (com.comment_picture.size() > i) {
                        commentImageViews[i].setVisibility(View.VISIBLE);
                        Glide.with(commentImageViews[i].getContext())
                                .load(com.comment_picture.get(i))
                                .apply(((new RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565))
                                        .transform(new CornerTransform(commentImageViews[i].getContext(), 5))))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(commentImageViews[i]);
                        // Stores the index in a copy that the click listener can capture.
                        int finalI = i;
                        /*点击图片大图查看*/
                        setPictureClickListener(commentImageViews[i], com.comment_picture, finalI);
                        // The last three characters of the URL decide the GIF marker, and the
                        // match is case-sensitive: "a.gif" shows it, while "a.GIF" hides it.
                        String gifType = com.comment_picture.get(i).substring(com.comment_picture.get(i).length() - 3, com.comment_picture.get(i).length());
                        if (gifType.equals("gif")) {
                            gifMarkViews[i].setVisibility(View.VISIBLE);
                        } else {
                            gifMarkViews[i].setVisibility(View.GONE);
                        }
                    } else {
                        commentImageViews[i].setVisibility(View.GONE);
                    }
                }
                //超过两张时显示第三张图
                rlPic3.setVisibility(com.comment_picture.size() > 2 ? View.VISIBLE : View.GONE);
                //大于三张显示最后一张遮罩层文字
                ivShadow.setVisibility(com.comment_picture.size() > 3 ? View.VISIBLE : View.GONE);
                // The overlay and its text appear only when there are more than three pictures.
                // They show how many pictures are not displayed, so 7 pictures give "+4".
                tvPicMore.setVisibility(com.comment_picture.size() > 3 ? View.VISIBLE : View.GONE);
                if (com.comment_picture.size() > 3) {
                    tvPicMore.setText("+" + (com.comment_picture.size() - 3));
                }
            }
            // Tapping the avatar opens the home page of com.user_id.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeHomePageActivity.start(view.getContext(), com.user_id);
                }
            });
            Drawable drawable;
            if (com.is_like == 0) {
                drawable = ContextCompat.getDrawable(context, R.drawable.like_no);
            } else {
                drawable = ContextCompat.getDrawable(context, R.drawable.like_yes);
            }
            // setCompoundDrawables draws nothing until the drawable has bounds, so they are set
            // here from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable, null, null, null);
            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionListener.checkLogin()) {
                        // Swaps in the "yes" icon only if the comment was not liked yet. The count
                        // and callback below run on every tap.
                        if (com.is_like != 1) {
                            //设置点赞图片
                            Drawable dra = ContextCompat.getDrawable(context, R.drawable.like_yes);
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            tvZan.setCompoundDrawables(dra, null, null, null);
                        }
                        // Example: tapping comment A twice shows "1" then "2". Tapping B then
                        // shows "1", and tapping A again shows "1". The first tap seeds
                        // lastCommentId, so the equality check below starts counting from the
                        // existing value.
                        if (TextUtils.isEmpty(lastCommentId)) {
                            lastCommentId = com.comment_id;
                        }
                        if (!lastCommentId.equals(com.comment_id)) {
                            lastCommentId = com.comment_id;
                            commentClickCount = 1;
                        } else {
                            commentClickCount++;
                        }
                        countDialog.showPoints(commentClickCount + "");
                        /***点赞数加1*/
                        com.like_count = BigDecimalUtils.addDecimal(com.like_count, "1");
                        tvZan.setText(FormatUtils.formatLargeNumber(com.like_count));
                        actionListener.onCommentLiked(com, position);
                    } else {
                        LoginActivity.start(context);
                    }
                }
            });
        }
    }


}
