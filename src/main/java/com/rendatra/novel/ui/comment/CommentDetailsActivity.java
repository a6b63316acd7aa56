/*
 * Shows one book comment with its pictures, like count and book card, and a paged list of replies
 * below it. onCreate installs the app bar and calls initData, which reads the intent extras and
 * asks the presenter for the comment and for the first reply page. showCommentDetail and
 * showReplayList then fill the views from the loaded data. Scroll paging, pull-to-refresh and the
 * reply flow share page, isLoadingMore and comments, and each reload resets page to 1 before
 * calling loadReplies. Repeated like taps are counted in replyTarget and replyIndex and sent as
 * one replyComment call when the target changes, on refresh, or on destroy.
 */
package com.rendatra.novel.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.dialog.CommentMsgDialog;
import com.rendatra.novel.ui.dialog.FabulousDialog;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.TimeUtils;
import com.rendatra.novel.utils.TypefaceCache;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.KeyboardUtil;
import com.x.mvp.util.ToastUtil;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.CommentDetail;
import com.x.service.entity.CommentUser;
import com.x.service.entity.ReplayList;
import com.x.service.entity.UploadImg;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailsActivity extends ActivityView<CommentDetailsPresenter> implements ReplayAdapter.ZanCallback, CommentMsgDialog.CommentActionListener {

    /**
     * Intent extra keys written by the start methods and read back in initData.
     */
    public static String commentIdExtra = "comment_id";
    public static String bookIdExtra = "book_id";
    public static String replyIdExtra = "reply_id";
    /**
     * Paths of images picked for the reply being written. onActivityResult appends to it,
     * onSelectPic caps the picker by its size, and onArrange clears it.
     */
    List<String> selectedPics = new ArrayList<>();
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvAuther)
    TextView tvAuther;
    @BindView(R.id.tvCommmentContent)
    TextView tvCommmentContent;
    @BindView(R.id.rcyPicList)
    RecyclerView rcyPicList;
    @BindView(R.id.tvZanMore)
    TextView tvZanMore;
    @BindView(R.id.llZan)
    LinearLayout llZan;
    @BindView(R.id.ivAddZan)
    ImageView ivAddZan;
    @BindView(R.id.tvZanNum)
    TextView tvZanNum;
    @BindView(R.id.tvReplyNum)
    TextView tvReplyNum;
    @BindView(R.id.rcyComment)
    RecyclerView rcyComment;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rlComment)
    RelativeLayout rlComment;
    @BindView(R.id.ivEssence)
    ImageView ivEssence;
    @BindView(R.id.rlNoContent)
    RelativeLayout rlNoContent;
    @BindView(R.id.ivBookCover)
    ImageView ivBookCover;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    @BindView(R.id.tvBookDes)
    TextView tvBookDes;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Text from the last onSend, kept so onImageUploaded can submit it once the upload returns.
     */
    String replyContent = "";
    String commentId = "";
    String bookId;
    /**
     * Holds the int extra as a decimal string, so it is "0" when the activity was started without
     * a reply id. A refresh sets it to "", and later page loads reuse that value.
     */
    String replyId = "";
    /**
     * 1-based reply page. While it is 1, showReplayList replaces comments instead of appending to
     * them.
     */
    int page = 1;

    public ReplayAdapter replayAdapter;
    public CommentPicAdapter commentPicAdapter;
    public CommentMsgDialog commentMsgDialog;
    /**
     * Keeps the scroll listener from requesting a page while one is pending. showReplayList clears
     * it.
     */
    private boolean isLoadingMore = false;
    /**
     * The main comment, the first entry of comment_info. It is null until showCommentDetail has
     * run.
     */
    CommentUser commentUser;
    ReplayList replayList;
    AppBarFragment appBarFragment;
    /**
     * One more than the number of taps counted for replyTarget, so a value above 1 means taps are
     * waiting to be sent. For example, three taps on one reply leave 4, and the flush
     * pre-decrements it and sends 3.
     */
    int replyIndex = 1;
    FabulousDialog replyNumberDialog = null;

    /**
     * Reply whose taps are being counted, with its reply_id as a string for comparison in
     * selectReply.
     */
    CommentUser replyTarget = null;
    String replyTargetId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBarFragment = new AppBarFragment()
                .onVipClick()
                .setNavigationClickListener(this::onBackClick)
                .setToolbarBackground(R.color.white)
                .setTitle("评论详情")
                .setNavigationIcon(R.drawable.ic_back_black);

        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));

        getSupportFragmentManager().
                beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();

        // The content layout is set before initData, which touches views such as swipeRefresh.
        setContentLayout(R.color.white);

        initData();

        // Loads the font by file name through TypefaceCache. Only the reply count header uses it.
        Typeface textTypeface = TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf", this);
        tvReplyNum.setTypeface(textTypeface);
    }

    void onBackClick(View view) {
        finish();
    }

    private void initData() {
        commentId = getIntent().getStringExtra(commentIdExtra);
        bookId = getIntent().getStringExtra(bookIdExtra);
        // getIntExtra falls back to 0 when the extra is missing, as with the three-argument start.
        replyId = getIntent().getIntExtra(replyIdExtra, 0) + "";
        swipeRefresh.setColorSchemeResources(R.color.color_ee5554, R.color.blue, R.color.pink, R.color.color_4A90E2);
        // The tap counter dialog starts with replyIndex, which is 1.
        replyNumberDialog = new FabulousDialog(this, replyIndex + "");
        // The comment request and the reply request go out independently, so either view may fill
        // first.
        presenter.loadCommentDetail(commentId);
        presenter.loadReplies(commentId, replyId, page);
        initListeners();
    }

    private void initListeners() {
        // Closing the soft keyboard also dismisses the reply dialog.
        KeyboardUtil.setKeyboardListener(this, new KeyboardUtil.KeyboardListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight) {
                showToast("谈起");
            }

            @Override
            public void onKeyboardClosed(int prevKeyboardHeight) {
                showToast("软键盘隐藏");
                if (commentMsgDialog != null) {
                    commentMsgDialog.dismiss();
                }
            }
        });

        // When scrolling stops near the end, the next page loads. With 20 items, a last fully
        // visible index of 17 meets 17 >= 20 - 3, so page is increased and requested.
        rcyComment.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //当列表滑动到倒数第三个的时候就自动加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && replayList != null) {
                    int max = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    if (!isLoadingMore && max >= (itemCount - 3) && !replayList.last_page) {
                        isLoadingMore = true;
                        page++;
                        presenter.loadReplies(commentId, replyId, page);
                    }
                    // Once the last page is reached, the flag stays true, so no further requests
                    // go out until showReplayList resets it.
                    if (replayList.last_page) {
                        isLoadingMore = true;
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pending like taps are sent before the list is reloaded.
                flushReplyCount();
                page = 1;
                if (replyId != "") {
                    comments.clear();
                    if (replayAdapter != null) replayAdapter.notifyDataSetChanged();
                }
                replyId = "";
                presenter.loadReplies(commentId, replyId, page);
            }
        });
        // A single-column grid acts as a vertical list. GridLayoutManager extends
        // LinearLayoutManager, so the cast in the scroll listener holds.
        rcyComment.setLayoutManager(new GridLayoutManager(CommentDetailsActivity.this, 1) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initView() {
        ((ActivityComponent) getPresenter()).injectCommentDetailsActivity(this);
    }

    public void showCommentDetail(CommentDetail commentDetail) {
        // With no comment entry, it returns after a toast and leaves commentUser and
        // commentMsgDialog unset.
        if (commentDetail.comment_info == null || commentDetail.comment_info.size() == 0) {
            showToast("数据格式返回错误");
            return;
        }
        CommentDetail.BookInfo bookInfo = commentDetail.book_info;
        tvBookName.setText(bookInfo.book_name);
        tvBookDes.setText(bookInfo.book_author);
        classify.setText(bookInfo.cat_name);
        com.bumptech.glide.Glide.with(this)
                .load(bookInfo.book_cover)
                .apply(new com.bumptech.glide.request.RequestOptions().transform(new CornerTransform(this, 3)))
                .into(ivBookCover);

        // Only the first entry is shown. The reply dialog is rebuilt on every call with that
        // author's nick name and with this activity as its listener.
        commentUser = commentDetail.comment_info.get(0);
        commentMsgDialog = new CommentMsgDialog(this, commentUser.nick_name);
        commentMsgDialog.setListener(this);
        // The picture grid is hidden when the comment has no pictures.
        if (commentUser.comment_picture == null || commentUser.comment_picture.size() == 0) {
            rcyPicList.setVisibility(View.GONE);
        } else {
            rcyPicList.setVisibility(View.VISIBLE);
            showPictures(commentUser.comment_picture);
        }
        com.bumptech.glide.Glide.with(ivHead.getContext())
                .load(commentUser.head_url)
                .apply(new com.bumptech.glide.request.RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(ivHead);
        if (commentUser.comment_content.equals("")) {
            tvCommmentContent.setVisibility(View.GONE);
        } else {
            tvCommmentContent.setVisibility(View.VISIBLE);
        }
        tvCommmentContent.setText(commentUser.comment_content);
        tvAuther.setText(commentUser.nick_name);
        tvTime.setText(TimeUtils.formatRelativeTime(commentUser.comment_time));
        // An essence_status of 1 shows the essence badge.
        if (commentUser.essence_status == 1) {
            ivEssence.setVisibility(View.VISIBLE);
        } else {
            ivEssence.setVisibility(View.GONE);
        }
        ivAddZan.setVisibility(View.VISIBLE);
        tvZanNum.setVisibility(View.VISIBLE);
        tvZanNum.setText("" + FormatUtils.formatLargeNumber(String.valueOf(commentUser.like_count)));
        // The like icon reflects is_like, where 1 means the current user already liked it.
        if (commentUser.is_like == 1) {
            ivAddZan.setBackgroundResource(R.drawable.book_detail_click_yes);
        } else {
            ivAddZan.setBackgroundResource(R.drawable.book_detail_click_no);
        }
        llZan.setVisibility(View.VISIBLE);
    }

    public void showReplayList(ReplayList replayList) {
        this.replayList = replayList;
        tvReplyNum.setText("共" + replayList.counts + "条回复");
        isLoadingMore = false;
        // This ends the spinner started by pull-to-refresh.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        if (replayList.reply_list == null || replayList.reply_list.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
            rcyComment.setVisibility(View.GONE);
        } else {
            rlNoContent.setVisibility(View.GONE);
            rcyComment.setVisibility(View.VISIBLE);
        }
        //addORrefresh
        if (page == 1) comments.clear();
        // Appends the page to the shared list that the adapter was built on.
        comments.addAll(replayList.reply_list);
        updateReplayAdapter(comments);
    }

    /**
     * The adapter holds this same list, so later changes need only notifyDataSetChanged.
     */
    public List<CommentUser> comments = new ArrayList<>();

    protected void updateReplayAdapter(List<CommentUser> comment) {
        // The first call creates the adapter and registers this activity as its like callback.
        if (replayAdapter == null) {
            replayAdapter = new ReplayAdapter(rcyComment, comment, this);
            rcyComment.setAdapter(replayAdapter);
            replayAdapter.setOnItemClickCallback(this);
        } else {
            replayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The second step of a reply with images. It uses the text stored in replyContent by
     * onSend and the uploaded URL.
     */
    public void onImageUploaded(UploadImg loadImageDetail) {
        // Uses the same arguments as the text-only branch of onSend, except that bookId comes from
        // the field and the uploaded URL replaces the picture list.
        presenter.submitComment("1", bookId, replyContent, commentUser.user_id + "", commentUser.comment_id + "", loadImageDetail.oss_url);
    }

    /**
     * Runs after a reply is handled. It empties the dialog and the picked images, then reloads the
     * first page so the new reply shows.
     */
    public void onArrange() {
        // When no dialog exists, nothing is reset and no reload happens.
        if (commentMsgDialog != null) {
            commentMsgDialog.reset();
            commentMsgDialog.dismiss();
            selectedPics.clear();
            page = 1;
            presenter.loadReplies(commentId, replyId, page);
        }
    }

    public void showPictures(List<String> urls) {
        if (urls == null || urls.size() == 0) {
            return;
        }
        rcyPicList.setLayoutManager(new GridLayoutManager(this, 3));
        rcyPicList.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Every side of a cell gets half the spacing, so neighbouring cells sit one full
            // spacing apart. With 30 px spacing, each side gets 15 px.
            int spacing = com.yuyh.library.imgsel.utils.DisplayUtils.dip2px(rcyPicList.getContext(), 10.0F);
            int offset = spacing >> 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = offset;
                outRect.right = offset;
                outRect.top = offset;
                outRect.bottom = offset;
            }
        });
        rcyPicList.setAdapter(createPicAdapter(urls));
    }

    /**
     * The adapter is built once. Later calls return it with the first urls list it was given.
     */
    protected BaseRecyclerAdapter createPicAdapter(List<String> urls) {
        if (commentPicAdapter == null) {
            commentPicAdapter = new CommentPicAdapter(rcyPicList, urls, this);
        }
        return commentPicAdapter;
    }

    public static void start(Context context, String commentId, String bookId) {
        context.startActivity(new Intent(context, CommentDetailsActivity.class)
                .putExtra(commentIdExtra, commentId)
                .putExtra(bookIdExtra, bookId));
    }

    public static void start(Context context, String commentId, String bookId, int replyId) {
        context.startActivity(new Intent(context, CommentDetailsActivity.class)
                .putExtra(commentIdExtra, commentId)
                .putExtra(bookIdExtra, bookId).
                        putExtra(replyIdExtra, replyId));
    }

    @OnClick({R.id.rlBookDetail, R.id.ivAddZan, R.id.rlComment})
    public void onClick(View view) {
        switch (view.getId()) {
            // A like tap on the main comment marks it liked locally, counts the tap through
            // selectReply, and raises like_count by one on every tap.
            case R.id.ivAddZan:
                if (presenter.isLoggedIn()) {
                    if (commentUser.is_like != 1) {
                        commentUser.is_like = 1;
                        ivAddZan.setBackgroundResource(R.drawable.book_detail_click_yes);
                    }
                    selectReply(commentUser, view);
                    commentUser.like_count++;
                    tvZanNum.setText(FormatUtils.formatLargeNumber(commentUser.like_count + ""));
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.rlBookDetail:
                BookDetialActivity.start(this, bookId);
                break;
            // An existing dialog is reopened with any images already picked. Without a dialog, one
            // is built from the author's nick name, and if that name is missing, the toast depends
            // on network state.
            case R.id.rlComment:
                if (presenter.isLoggedIn()) {
                    if (commentMsgDialog != null) {
                        if (selectedPics.size() != 0) {
                            commentMsgDialog.setPics(selectedPics);
                        }
                        commentMsgDialog.show();
                    } else {
                        if (commentUser != null && !TextUtils.isEmpty(commentUser.nick_name)) {
                            commentMsgDialog = new CommentMsgDialog(this, commentUser.nick_name);
                            commentMsgDialog.show();
                        } else {
                            if (NetworkUtils.isConnected()) {
                                ToastUtil.show("数据错误，请刷新页面");
                            } else {
                                ToastUtil.show("网络错误，请连接网络");
                            }
                        }
                    }
                } else {
                    LoginActivity.start(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 500 is the request code passed to the picker in onSelectPic.
                case 500:
                    // 图片选择结果回调
                    if (resultCode == RESULT_OK && data != null) {
                        // The picker returns paths under "result", and they add to any earlier
                        // picks.
                        List<String> images = data.getStringArrayListExtra("result");
                        for (int i = 0; i < images.size(); i++) {
                            selectedPics.add(images.get(i));
                        }
                        commentMsgDialog.setPics(selectedPics);
                    }
                    break;
            }
        }
    }

    @Override
    public void onSelectPic() {
        // maxNum keeps the total at six images. With 2 already chosen, the picker allows 4 more.
        com.yuyh.library.imgsel.config.ISListConfig config =
                new com.yuyh.library.imgsel.config.ISListConfig.Builder()
                        .multiSelect(true)                      // 单选 or 多选
                        .rememberSelected(false)                // 多选时是否记住选择
                        .btnBgColor(Color.WHITE)                // 确定按钮背景色
                        .btnTextColor(Color.BLACK)              // 确定按钮文字颜色
                        .statusBarColor(Color.parseColor("#41413F"))  // 状态栏颜色
                        .contentBackground(Color.parseColor("#222222"))  //内容背景色
                        .contentBackground(Color.parseColor("#41413F"))  //内容背景色
                        .title("图片")                           // 标题
                        .titleColor(Color.WHITE)                // 标题文字颜色
                        .titleBgColor(Color.parseColor("#41413F"))    // TitleBar背景色
                        .cropSize(1, 1, 200, 200)             // 裁剪大小
                        .needCrop(true)                          // 是否裁剪
                        .needCamera(true)                       // 是否使用相机
                        .maxNum(6 - selectedPics.size())
                        .build();
        // Request code 500 routes the result to onActivityResult.
        com.yuyh.library.imgsel.ISNav.getInstance().toListActivity(this, config, 500);
    }

    @Override
    public void onEmptyInput() {
        // With the text emptied, sending is disabled while no image is chosen.
        if (selectedPics.size() == 0) {
            commentMsgDialog.setCommitEnabled(false);
        }
    }

    @Override
    public void onSend(String comment) {
        // Saved before branching, because the image path submits the text later in
        // onImageUploaded.
        replyContent = comment;
        if (comment.equals("") && selectedPics.size() == 0) {
            showToast("请输入内容或选择照片");
        } else {
            showLoadingDialog();
            // With images, they are uploaded first and the submit follows in onImageUploaded. Text
            // alone is submitted at once with the empty picture list.
            if (selectedPics.size() != 0) {
                presenter.uploadImages(selectedPics);
            } else {
                presenter.submitComment("1",
                        getIntent().getStringExtra(bookIdExtra),
                        comment,
                        commentUser.user_id + "",
                        commentUser.comment_id + "",
                        selectedPics);
            }
        }
    }

    @Override
    public void onZanClick(CommentUser commentUser, View zanView) {
        selectReply(commentUser, zanView);
    }

    @Override
    public boolean isLoggedIn() {
        return presenter.isLoggedIn();
    }

    /**
     * Taps on the same target only raise replyIndex, and a tap on another target first sends the
     * old count. For example, two taps on A leave 3, and a tap on B sends count 2 for A, then
     * shows 1 and leaves replyIndex 2 with B as the target. The last argument is 0 when the target
     * shares the main comment's reply_id, and 1 otherwise.
     */
    private void selectReply(CommentUser commentUser, View view) {
        if (replyTarget != null && replyIndex > 1 && !replyTargetId.equals(commentUser.reply_id + "")) {
            if (this.commentUser != null && replyTarget.reply_id == this.commentUser.reply_id) {
                presenter.replyComment(bookId, replyTarget, --replyIndex, 0);
            } else {
                presenter.replyComment(bookId, replyTarget, --replyIndex, 1);
            }
            replyIndex = 1;
        }
        // Post-increment shows the count before this tap is added.
        replyNumberDialog.showPoints(replyIndex++ + "");
        replyTarget = commentUser;
        replyTargetId = commentUser.reply_id + "";
    }

    @Override
    public void onDestroy() {
        // Pending taps are sent before the activity is torn down.
        flushReplyCount();
        super.onDestroy();
    }

    /**
     * It sends the same call as selectReply but always resets replyIndex. replyTarget is kept, so
     * a later tap on the same reply counts again from 1.
     */
    private void flushReplyCount() {
        if (replyTarget != null && replyIndex > 1) {
            if (commentUser != null && replyTarget.reply_id == commentUser.reply_id) {
                presenter.replyComment(bookId, replyTarget, --replyIndex, 0);
            } else {
                presenter.replyComment(bookId, replyTarget, --replyIndex, 1);
            }
        }
        replyIndex = 1;
    }

}
