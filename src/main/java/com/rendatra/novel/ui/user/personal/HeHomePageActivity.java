/*
 * Shows another user's profile page: nickname, avatar, stats, up to four recently read books, the
 * user's book comments and topics. onCreate reads the user id from the intent and asks
 * HeHomePagePresenter to refresh, and the presenter calls back into showData, showComments and
 * showTopics with PersonalData. The NestedScrollView drives both the fading title bar and paging.
 * Reaching the bottom asks the presenter for more comments, and the scroll view's tag marks that
 * request as pending until onCommentsRefresh clears it. Pull-to-refresh and a BOOK_COMMENT event
 * both call presenter.refresh again.
 */
package com.rendatra.novel.ui.user.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.read.utils.ReadTrackingHelper;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.comment.CommentDetailsActivity;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.TimeUtils;
import com.rendatra.novel.utils.TypefaceCache;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.PersonalData;
import com.x.service.entity.user.HeUserInfo;

import java.util.List;

/***
 *  他的主页、Tab都是个人空间
 */
public class HeHomePageActivity extends ActivityView<HeHomePagePresenter> {
    @BindView(R.id.tvReadTime)
    TextView tvReadTime;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvEffect)
    TextView tvEffect;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvZanNum)
    TextView tvZanNum;
    @BindView(R.id.rcy_comment)
    RecyclerView rcy_comment;
    @BindView(R.id.rcy_topic)
    RecyclerView rcy_topic;

    /**
     * First entry of PersonalData.user_info from the latest showData. It stays null until one
     * arrives, which keeps the scroll listener from loading more comments before a profile is
     * shown.
     */
    private HeUserInfo userInfo;

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.rlNoComment)
    RelativeLayout rlNoComment;
    @BindView(R.id.rlNoTopic)
    RelativeLayout rlNoTopic;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPersonMainLookMore)
    TextView tvPersonMainLookMore;
    @BindView(R.id.linet)
    View linet;
    @BindView(R.id.lineb)
    View lineb;
    @BindView(R.id.rlHeadView)
    RelativeLayout rlTopView;
    @BindView(R.id.llRecentReadThreeBook)
    LinearLayout llRecentReadThreeBook;
    @BindView(R.id.llRecentRead)
    View llRecentRead;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_lately_read)
    TextView tv_lately_read;
    @BindView(R.id.tvFriendComment)
    TextView tvFriendComment;
    @BindView(R.id.tvTopicConver)
    TextView tvTopicConver;
    @BindView(R.id.title_header)
    ImageView ivTitleHeader;
    @BindView(R.id.headbg)
    ImageView headbg;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    //选题对应的adapter
    HeTopicAdapter topicAdapter;
    //评论对应的adapter
    HeCommentAdapter commentAdapter;

    /**
     * Id of the profile owner, taken from the "user_id" extra and passed to every presenter load.
     */
    String userId = "";

    /**
     * The view binding routes clicks here; rlBack closes the page and the look-more text requests
     * topics.
     */
    @OnClick({R.id.rlBack, R.id.tvPersonMainLookMore, R.id.rlComment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvPersonMainLookMore:
                onLookMoreClick();
                break;
        }
    }

    private void onLookMoreClick() {
        presenter.loadTopics(userId);
    }

    /**
     * Called from the scroll listener once the bottom is reached. The scroll view tag set just
     * before blocks repeat calls until onCommentsRefresh clears it.
     */
    private void loadMoreComments() {
        presenter.loadComments(userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_main;
    }

    /**
     * Injects this activity's dependencies through the activity component.
     */
    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectHeHomePageActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // userId must be read before initData, since the first refresh and every later load use
        // it.
        userId = getIntent().getStringExtra("user_id");
        // Viewing one's own id closes this page. finish() does not return early, so the setup
        // below still runs.
        if(presenter.isLoggedIn() && presenter.getUser().id.equals(userId)){
            finish();
        }

        // initData starts the first refresh, then onArrange wires the scroll and pull-to-refresh
        // listeners.
        initData();
        onArrange();
        // Registers this activity with the event bus before the annotated heHomePage method below
        // can be used.
        com.event.bus.EventBus.get().register(this);
        ReadTrackingHelper.init(this);

        // Section headings use a bold serif font that TypefaceCache looks up by asset name.
        tv_lately_read.setTypeface(TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf",this));
        tvFriendComment.setTypeface(TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf",this));
        tvTopicConver.setTypeface(TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf",this));
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus so BOOK_COMMENT events stop reaching a destroyed
        // activity.
        com.event.bus.EventBus.get().unregister(this);
        super.onDestroy();
    }

    private void onArrange() {
        // The title bar starts fully transparent and fades in as the page scrolls.
        rlTopView.setAlpha(0);
        final float headerHeight = DensityUtils.dp2px(this, 150);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Title bar opacity follows scroll distance over a 150dp header. At 3x density
                // headerHeight is 450px, so scrollY 225 gives alpha 0.5 and keeps the white back
                // icon, and any scroll past 225 switches to the black icon.
                float alpha = scrollY / headerHeight;
                rlTopView.setAlpha(alpha);
                tvName.setAlpha(alpha);
                if (alpha > 0.5f) {
                    ivBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
                } else {
                    ivBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
                }

                // Load more comments only when all four hold: a profile is shown, the view cannot
                // scroll further down, no earlier request is pending (tag null), and the presenter
                // still reports more pages.
                if (userInfo != null && !scrollView.canScrollVertically(1)
                        && scrollView.getTag() == null && !presenter.hasNoMore) {
                    // Marks a request as in flight so further scroll events at the bottom do not
                    // repeat it.
                    scrollView.setTag(new Object());
                    loadMoreComments();
                }
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.color_ee5554, R.color.blue, R.color.pink, R.color.color_4A90E2);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh(userId);
            }
        });
    }

    private void initData() {
        presenter.refresh(userId);
        // Both lists get layout managers that never scroll, so the outer NestedScrollView does all
        // the scrolling.
        setNoScrollLayoutManager(rcy_comment);
        setNoScrollLayoutManager(rcy_topic);
    }

    /**
     * Opens the profile for userId; onCreate reads it back from the "user_id" extra.
     */
    public static void start(Context context, String userId) {
        context.startActivity(new Intent(context, HeHomePageActivity.class).putExtra("user_id", userId));
    }

    //加载个人主页数据
    public void showData(PersonalData data) {
        // A response that arrives while the pull-to-refresh spinner is showing stops the spinner,
        // and its content is applied as on the first load.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // With no user info the previous screen content stays and the loading indicator is not
        // hidden.
        if (data.user_info == null || data.user_info.size() == 0) {
            return;
        }
        // Only the first user_info entry is used.
        userInfo = data.user_info.get(0);

        showRecentReads(userInfo.read_books);

        // The same head_url is loaded three times. It is circle-cropped as the background of the
        // large avatar and of the title-bar avatar, and uncropped as the image of the header
        // background. A failed load puts Glide's error drawable in each place.
        Glide.with(this).load(userInfo.head_url).apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon)).transition(DrawableTransitionOptions.withCrossFade()).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ivHead.setBackgroundDrawable(resource);
            }


            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                ivHead.setBackgroundDrawable(errorDrawable);
            }


        });

        Glide.with(this).load(userInfo.head_url).apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon)).transition(DrawableTransitionOptions.withCrossFade()).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ivTitleHeader.setBackgroundDrawable(resource);
            }


            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                ivTitleHeader.setBackgroundDrawable(errorDrawable);
            }


        });

        Glide.with(this).load(userInfo.head_url).placeholder(R.drawable.default_head_icon).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                headbg.setImageDrawable(resource);
            }


            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                headbg.setImageDrawable(errorDrawable);
            }
        });

        tvUserName.setText(userInfo.nick_name);
        tvName.setText(userInfo.nick_name);
        // read_time goes through relative-time formatting, and like_count is turned into a string
        // before large-number formatting.
        tvReadTime.setText(TimeUtils.formatRelativeTime(userInfo.read_time));
        tvEffect.setText(userInfo.influence + "");
        tvCommentNum.setText(userInfo.comment_count + "");
        tvZanNum.setText(FormatUtils.formatLargeNumber(userInfo.like_count + ""));

        //判断加载无评论时提示的数据
        if (data.book_comment == null || data.book_comment.size() == 0) {
            rcy_comment.setVisibility(View.GONE);
            rlNoComment.setVisibility(View.VISIBLE);
        } else {
            rcy_comment.setVisibility(View.VISIBLE);
            rlNoComment.setVisibility(View.GONE);
        }
        //判断加载无话题时提示的数据
        if (data.topic_comment == null || data.topic_comment.size() == 0) {
            rcy_topic.setVisibility(View.GONE);
            rlNoTopic.setVisibility(View.VISIBLE);
        } else {
            rcy_topic.setVisibility(View.VISIBLE);
            rlNoTopic.setVisibility(View.GONE);
        }

        showDataLoaded();
    }

    /**
     * The profile is on screen, so the loading indicator goes away.
     */
    void showDataLoaded() {
        hideLoading();
    }

    /**
     * Rebuilds the recent-reads row from scratch on each call. A null or empty list hides the
     * whole section.
     */
    private void showRecentReads(List<HeUserInfo.RecentReadBean> readbooks) {
        llRecentReadThreeBook.removeAllViews();
        if (readbooks == null || readbooks.size() == 0) {
            llRecentRead.setVisibility(View.GONE);
            return;
        }
        llRecentRead.setVisibility(View.VISIBLE);
        // Shows at most four books: 6 books give 4, 3 give 3, 2 give 2 and 1 gives 1.
        int showNum = 3;
        if (readbooks.size() >= 4) {
            showNum = 4;
        } else if (readbooks.size() >= 3) {
            showNum = 3;
        } else {
            showNum = readbooks.size() >= 2 ? 2 : 1;
        }
        for (int i = 0; i < showNum; i++) {
            final HeUserInfo.RecentReadBean recentRead = readbooks.get(i);
            View overView = createRecentReadView(recentRead);
            // Tapping a cover opens the book's detail page and logs the click with the book name.
            overView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookDetialActivity.start(v.getContext(), recentRead.book_id);
                    BaiduStatLogger.logDetailAuthorClick(HeHomePageActivity.this,recentRead.book_name);
                }
            });
            llRecentReadThreeBook.addView(overView);
        }
    }

    private View createRecentReadView(HeUserInfo.RecentReadBean recent) {
        View overView = getLayoutInflater().inflate(R.layout.activity_recent_read, null);
        int screenWidth = DensityUtils.getScreenWidth(this);
        // The cover width leaves four 15dp gaps, and the height keeps an 87:65 ratio. On a 1080px
        // screen at 3x density that is (1080-180)/4 = 225px wide and 225*87/65 = 301px tall,
        // inside a cell of (1080-45)/4 = 258px.
        int itemWidth = (screenWidth - DensityUtils.dp2px(this, 15) * 4) / 4;
        int itemWidthHide = itemWidth * 87 / 65;
        ImageView ivRecentReadBook = (ImageView) overView.findViewById(R.id.ivRecentReadBook);
        ivRecentReadBook.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidthHide));
        overView.setLayoutParams(new LinearLayout.LayoutParams((screenWidth - DensityUtils.dp2px(this, 15)) / 4, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tvRecentReadBook = (TextView) overView.findViewById(R.id.tvRecentReadBook);
        tvRecentReadBook.setText(recent.book_name);
        // The cover is center-cropped, then passed through CornerTransform2 with argument 2.
        Glide.with(this).load(recent.book_cover)
                .apply(new RequestOptions().centerCrop().transform(new CornerTransform2(this, 2))).into(ivRecentReadBook);
        return overView;
    }

    public void showComments(PersonalData data) {
        // The look-more text and its two divider lines show only when this page holds at least
        // presenter.topicLimit comments. A shorter or missing page hides them.
        if (data == null || data.book_comment == null || data.book_comment.size() < presenter.topicLimit) {
            tvPersonMainLookMore.setVisibility(View.GONE);
            linet.setVisibility(View.GONE);
            lineb.setVisibility(View.GONE);
        } else {
            tvPersonMainLookMore.setVisibility(View.VISIBLE);
            linet.setVisibility(View.VISIBLE);
            lineb.setVisibility(View.VISIBLE);
        }
        // Only on the first page (presenter.topicPage 1) is the empty hint chosen again; later
        // pages leave visibility as it is.
        if (presenter.topicPage == 1) {
            if (data == null || data.book_comment == null || data.book_comment.size() == 0) {
                rcy_comment.setVisibility(View.GONE);
                rlNoComment.setVisibility(View.VISIBLE);
            } else {
                rcy_comment.setVisibility(View.VISIBLE);
                rlNoComment.setVisibility(View.GONE);
            }
        }
        // The first call creates the adapter with userInfo as it is at that moment. Later calls
        // replace the items on page 1 and append them otherwise.
        if (commentAdapter == null) {
            commentAdapter = new HeCommentAdapter(rcy_comment, data.book_comment, userInfo, this);
            rcy_comment.setAdapter(commentAdapter);
            commentAdapter.setOnItemClickCallback(commentClickListener);
        } else {
            if (presenter.topicPage == 1) {
                commentAdapter.setItems(data.book_comment);
            } else {
                commentAdapter.addItems(data.book_comment);
            }
        }
    }

    public void onCommentsRefresh(PersonalData data) {
        // Clears the pending-load tag set by the scroll listener, so the next time the bottom is
        // reached can load again. The data is then shown through showTopics.
        scrollView.setTag(null);
        showTopics(data);
    }

    /**
     * Runs for events posted with the BOOK_COMMENT tag. The string payload is ignored and the
     * whole profile reloads.
     */
    @com.event.bus.annotation.Subscribe(tags = @com.event.bus.annotation.Tag("BOOK_COMMENT"))
    public void heHomePage(String refresh) {
        try {
            //添加评论之后刷新最新数据
            presenter.refresh(userId);
        } catch (Exception e) {
            // Exceptions from the refresh are printed and swallowed.
            e.printStackTrace();
        }
    }

    /***
     * recycleView不能滑动
     *
     * @param recyclerView
     */
    public void setNoScrollLayoutManager(RecyclerView recyclerView) {
        // Both directions report no scrolling, so the list does not scroll on its own inside the
        // outer NestedScrollView.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
    }

    BaseRecyclerAdapter.OnItemClickCallback commentClickListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object item, int position) {
            PersonalData.HeComment comment = (PersonalData.HeComment) item;
            // Type 0 passes the comment's reply_id to the details page; any other type passes 0.
            if (comment.type == 0) {
                CommentDetailsActivity.start(HeHomePageActivity.this, comment.comment_id + "",
                        comment.book_id + "", comment.reply_id);
            } else {
                CommentDetailsActivity.start(HeHomePageActivity.this, comment.comment_id + "", comment.book_id + "", 0);
            }
        }
    };

    //加载话题数据
    public void showTopics(PersonalData data) {
        // Unlike showComments, the empty hint here is re-evaluated on every call.
        if (data.topic_comment == null || data.topic_comment.size() == 0) {
            rcy_topic.setVisibility(View.GONE);
            rlNoTopic.setVisibility(View.VISIBLE);
        } else {
            rcy_topic.setVisibility(View.VISIBLE);
            rlNoTopic.setVisibility(View.GONE);
        }

        if (topicAdapter == null) {
            topicAdapter = new HeTopicAdapter(this, rcy_topic, data.topic_comment, userInfo);
            rcy_topic.setAdapter(topicAdapter);
            topicAdapter.setOnItemClickCallback(topicClickListener);
        } else {
            // The adapter is created on the first call. Later calls replace items when
            // presenter.commentPage is 1 and append them otherwise.
            if (presenter.commentPage == 1) {
                topicAdapter.setItems(data.topic_comment);
            } else {
                topicAdapter.addItems(data.topic_comment);
            }
        }
    }

    BaseRecyclerAdapter.OnItemClickCallback topicClickListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object item, int position) {
            PersonalData.HeTopConver conver = (PersonalData.HeTopConver) item;
            // The topic id is sent as a string under "topicid" and the topic name under "title".
            startActivity(new Intent(HeHomePageActivity.this, TopicDetailsActivity.class)
                    .putExtra("topicid", "" + conver.topic_id).putExtra("title", conver.topic_name));
        }
    };
}
