/*
 * Shows one topic and its comments in a list, loading the topic detail and updating its status on
 * create, and fades a white app bar in as the list scrolls down. The comment dialog collects text
 * and images picked through an image-selector screen. Sending either compresses the images and
 * posts once the upload callback arrives, or posts straight away. Likes are batched: repeated
 * likes on one comment and on the topic are counted here, and each total is handed to the
 * presenter when the liked comment changes, on refresh, or on destroy. The presenter owns paging
 * and the network calls; this class keeps only the dialog, the picked images and the like
 * counters.
 */
package com.rendatra.novel.ui.topic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.event.bus.EventBus;
import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.dialog.CommentMsgDialog;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.utils.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.mvp.util.DensityUtil;
import com.x.mvp.util.NotchUtil;
import com.x.service.entity.TopicComment;
import com.x.service.entity.TopicDetail;
import com.x.service.entity.UploadImg;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for the swipe refresh, the comment dialog
 * callbacks and the adapter's like callbacks.
 */
public class TopicDetailsActivity extends PullToRefreshRecyclerActivityView<TopicDetailsPresenter> implements SwipeRefreshLayout.OnRefreshListener, CommentMsgDialog.CommentActionListener, TopicDetailsAdapter.TopicActionListener {
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.appbar_container)
    FrameLayout appbar_container;
    @BindView(R.id.ptr_frame)
    PtrFrameLayout ptr_frame;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    AppBarFragment appBarFragment;
    TopicDetailsAdapter adapter;
    public CommentMsgDialog commentDialog;
    /**
     * Id of the comment whose likes are being counted in replyCount; null or empty means no count
     * is open yet.
     */
    String commentId;
    /**
     * Last comment liked; a batched comment-like total is posted against its topic, user and
     * comment ids.
     */
    TopicComment.TopicCommentData latestComment;
    /**
     * Topic data from the last onTopicLiked call, used when topicViewCount is posted.
     */
    TopicDetail.TopicDetailData topicDetail;

    /**
     * 260dp in pixels; once scrolling passes this distance the app bar is fully opaque.
     */
    private int scrollThreshold = (int) ScreenUtils.dpToPx(260);
    /**
     * Pixels scrolled from the top, built by summing the dy of each scroll event.
     */
    public int scrollOffset = 0;
    String content = "";
    /**
     * Image paths picked for the next comment; picker results are appended, and the list is
     * emptied only in isLoadMoreEnabled.
     */
    List<String> selectedImages = new ArrayList<>();
    /**
     * Likes on commentId not yet posted.
     */
    int replyCount = 0;
    /**
     * Likes on the topic not yet posted.
     */
    int topicViewCount = 0;

    @Override
    protected void initView() {
        ((ActivityComponent) getPresenter()).injectTopicDetailsActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topicdetails;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        //加载话题详情
        presenter.loadTopicDetail();
        presenter.updateTopicStatus();
    }

    @Override
    protected void setupRefreshLayout() {
        super.setupRefreshLayout();
        // On a notched screen the fake status bar is shown at the notch height plus 12dp.
        if (NotchUtil.hasNotch) {
            fake_status_bar.setVisibility(View.VISIBLE);
            NotchUtil.setViewSize(fake_status_bar, ViewGroup.LayoutParams.MATCH_PARENT, NotchUtil.notchHeight + DensityUtil.dpToPx(this, 12));
        }
        // This check runs after the notch branch, so on KitKat and older the bar stays hidden even
        // on a notched device.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            fake_status_bar.setVisibility(View.GONE);
        }
        // Creates appBarFragment, which the scroll listener below dereferences, so it has to run
        // before any scroll event.
        initRecyclerView();
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑到顶部时重置滚动距离
                if (!recyclerView.canScrollVertically(-1) && recyclerView.canScrollVertically(1))
                    scrollOffset = 0;
                scrollOffset += dy;
                // At or above the top: transparent bars with a white title and back icon, with the
                // fragment re-committed on every scroll event in this band.
                if (scrollOffset <= 0) {
                    appBarFragment
                            .setTitleColor(ContextCompat.getColor(TopicDetailsActivity.this, R.color.white))
                            .setNavigationIcon(R.drawable.ic_back_white);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.appbar_container, appBarFragment)
                            .commitAllowingStateLoss();
                    appbar_container.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    fake_status_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (scrollOffset > 0 && scrollOffset <= scrollThreshold) {
                    // Linear fade; for example, an offset of half the threshold gives 0.5 × 255 =
                    // 127.5, cast to alpha 127.
                    float alpha = (float) scrollOffset / scrollThreshold * 255;
                    appbar_container.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    fake_status_bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    // Past the threshold: opaque white bars with a black title and back icon.
                    appBarFragment
                            .setTitleColor(ContextCompat.getColor(TopicDetailsActivity.this, R.color.black))
                            .setNavigationIcon(R.drawable.ic_back_black);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.appbar_container, appBarFragment)
                            .commitAllowingStateLoss();
                    appbar_container.setBackgroundColor(Color.argb(0xff, 255, 255, 255));
                    fake_status_bar.setBackgroundColor(Color.argb(0xff, 255, 255, 255));
                }
            }
        });
        initEmptyState();
        // The dialog is created only here, so every dialog use elsewhere depends on this setup
        // having run.
        commentDialog = new CommentMsgDialog(this);
        commentDialog.setListener(this);

        swipeRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Builds the app bar with a transparent background, a white back icon that finishes the
     * activity, and the title from the intent's "title" extra.
     */
    public void initRecyclerView() {
        appBarFragment = new AppBarFragment()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setToolbarBackground(R.color.transparent_color)
                .setTitle(getIntent().getStringExtra("title"))
                .setNavigationIcon(R.drawable.ic_back_white);
        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Replaces the adapter's items with the given comment list.
     */
    public void addComments(TopicComment data) {
        getAdapter().setItems(data.comment_list);
    }

    /**
     * Appends the given comments to the items already shown.
     */
    public void setComments(TopicComment data) {
        getAdapter().addItems(data.comment_list);
    }

    @OnClick({R.id.tv_report_talk})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_report_talk:
                // Logged-in users get the dialog, pre-filled with any images already picked;
                // others are sent to the login screen.
                if (checkLogin()) {
                    if (selectedImages.size() != 0)
                        commentDialog.setPics(selectedImages);
                    commentDialog.show();
                } else {
                    LoginActivity.start(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
    }

    @Override
    protected int onArrange() {
        return 1;
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Created lazily on first call, so every caller shares one adapter; the footer is off.
        if (adapter == null) {
            adapter = new TopicDetailsAdapter(getRecyclerView(), this);
            adapter.setFooterEnabled(false);
            adapter.setOnItemClickCallback(this);
            adapter.setOnItemClickCallback(TopicCommentClickListener.getInstance());
        }
        return adapter;
    }

    //条目点击不做处理
    static void onCommentItemClick(View view, Object item, int position) {
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent with alpha 80 and no offset view.
        StatusBarUtil.setTranslucentForImageView(this, 80, null);
    }

    private void initEmptyState() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Matches the request code passed in onSelectPic.
            case 500:
                // Each picker result is added to the earlier picks, so the dialog shows the whole
                // set.
                if ((resultCode == RESULT_OK) && (data != null)) {
                    List<String> list = data.getStringArrayListExtra("result");
                    for (int i = 0; i < list.size(); i++) {
                        selectedImages.add(list.get(i));
                    }
                    commentDialog.setPics(selectedImages);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectPic() {
        // The picker's limit counts earlier picks: with 2 images already chosen, maxNum is 6 − 2 =
        // 4, and request code 500 routes the result to onActivityResult.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(Color.WHITE)
                .btnTextColor(Color.BLACK)
                .statusBarColor(Color.parseColor("#41413F"))
                .contentBackground(Color.parseColor("#222222"))
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#41413F"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .maxNum(6 - selectedImages.size())
                .build();
        ISNav.getInstance().toListActivity(this, config, 500);
    }

    @Override
    public void onEmptyInput() {
        // The commit button is disabled only when there are no images either; with images a
        // comment without text can still be sent.
        if (selectedImages.size() == 0) {
            commentDialog.setCommitEnabled(false);
        }
    }

    /**
     * Closes the dialog, drops the picked images, reloads comments from page 0, and posts an event
     * on the "book_details" channel.
     */
    public void isLoadMoreEnabled() {
        commentDialog.dismiss();
        selectedImages.clear();
        presenter.page = 0;
        presenter.loadComments();
        EventBus.get().post("book_details", "1111");
    }

    @Override
    public void onSend(String content) {
        this.content = content;
        // A comment needs text or at least one image; otherwise only a toast is shown.
        if (content.equals("") && selectedImages.size() == 0) {
            showToast("请输入内容或选择照片");
        } else {
            showLoadingDialog();
            // Images are compressed first and the post is made later from onImageUploaded; without
            // images the post is made now with the empty list.
            if (selectedImages.size() != 0) {
                presenter.compressImages(selectedImages);
            } else {
                presenter.postTopic(selectedImages);
            }
            // The input is cleared as soon as the request starts, before any result comes back.
            commentDialog.clearInput();
        }
    }

    public void onImageUploaded(UploadImg img) {
        // Posts the comment with the uploaded image's oss_url.
        presenter.postTopic(img.oss_url);
    }

    @Override
    public void onCommentLiked(TopicComment.TopicCommentData data, int position) {
        // TextUtils.isEmpty covers null, so this also starts a count after onRefresh has reset
        // commentId to null.
        if (TextUtils.isEmpty(commentId)) {
            commentId = data.comment_id;
        }
        // Example: liking A, A, then B counts A up to 2; the like on B posts A's 2 with "1" and
        // A's ids, then starts B at 1.
        if (!commentId.equals(data.comment_id)) {
            //提交上一条评论的累计点赞数
            presenter.postComment(latestComment.topic_id, replyCount, latestComment.user_id, "1",
                    latestComment.comment_id);
            //开始统计新的评论
            commentId = data.comment_id;
            replyCount = 1;
        } else {
            ++replyCount;
        }
        // Kept after every like so that the final total can be posted against this comment.
        latestComment = data;
    }

    @Override
    public void onTopicLiked(TopicDetail.TopicDetailData topicData) {
        topicDetail = topicData;
        // Topic likes are only counted here and posted in bulk later with "0" and no comment id.
        ++topicViewCount;
    }

    @Override
    public boolean checkLogin() {
        return presenter.service.fetchUser() != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出时提交累计的点赞数
        if (replyCount > 0) {
            presenter.postComment(latestComment.topic_id, replyCount, latestComment.user_id, "1",
                    latestComment.comment_id);
        }
        if (topicViewCount > 0) {
            presenter.postComment(topicDetail.topic_id, topicViewCount, presenter.getUserId(), "0", null);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging, posts the open topic and comment totals, then clears all counters.
        presenter.page = 0;
        if (topicViewCount > 0) {
            presenter.postComment(topicDetail.topic_id, topicViewCount, presenter.getUserId(), "0", null);
        }
        if (replyCount > 0) {
            presenter.postComment(latestComment.topic_id, replyCount, latestComment.user_id, "1",
                    latestComment.comment_id);
        } else {
            // The topic detail is reloaded here only when no comment total was posted.
            presenter.loadTopicDetail();
        }
        replyCount = 0;
        commentId = null;
        topicViewCount = 0;
    }

    @Override
    public void autoRefresh() {
        // Only stops the swipe spinner; no data is loaded.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public boolean isRefreshEnabled() {
        // Turns off the base class's own pull-to-refresh.
        return false;
    }
}
