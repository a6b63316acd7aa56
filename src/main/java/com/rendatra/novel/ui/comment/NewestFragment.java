/*
 * Lists a book's comments page by page and batches repeated like taps. Comments are requested
 * through the presenter. onCommentsLoaded appends each returned page to the comments list and
 * creates or refreshes the MoreCommentAdapter. Idle scrolling near the end requests the next page,
 * and pull-to-refresh restarts from page 1. Like taps arrive through onCommentAction and only
 * raise a counter shown in a dialog. The count for the selected comment is sent with
 * presenter.submitComment when another comment is liked, a row is opened, the list is refreshed or
 * the view is destroyed.
 */
package com.rendatra.novel.ui.comment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.dialog.FabulousDialog;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.service.entity.BookNewAndHot;
import com.x.service.entity.CommentUser;

import java.util.ArrayList;
import java.util.List;

public class NewestFragment extends FragmentView<NewestPresenter> implements MoreCommentAdapter.CommentActionListener {

    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rcy_list) RecyclerView recycler_view;
    @BindView(R.id.rlNoContent) RelativeLayout rlNoContent;


    /**
     * Blocks further page requests while one is in flight. It also stays true once the last page
     * is reached, until the next load result resets it.
     */
    private boolean loadingMore = false;
    private MoreCommentAdapter commentAdapter;
    public List<CommentUser> comments = new ArrayList<>();
    /**
     * Result of the most recent load. Its last_page flag controls paging, and it stays null until
     * the first result arrives.
     */
    private BookNewAndHot bookInfo = null;
    String bookId;
    int page = 1;
    /**
     * Holds one more than the number of unsent like taps on selectedComment, so 1 means nothing is
     * pending. That is why submitComment always receives the value after it has been decremented.
     */
    int pendingReplyCount = 1;
    FabulousDialog replyDialog = null;
    CommentUser selectedComment = null;
    String selectedCommentId = "";

    BaseRecyclerAdapter.OnItemClickCallback itemClickListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object data, int position) {
            // Pending taps are sent before the details screen opens, and the counter then resets
            // to 1.
            if (selectedComment != null && pendingReplyCount > 1) {
                presenter.submitComment(bookId, selectedComment, --pendingReplyCount, 0);
                pendingReplyCount = 1;
            }
            // comment_id is passed as a string, together with the book id.
            CommentDetailsActivity.start(getActivity(), ((CommentUser) data).comment_id + "", bookId);
        }
    };

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getPresenter()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_refesh;
    }

    public void updateCommentList(List<CommentUser> list) {
        // The first call creates the adapter with the given list and request code 1002, which
        // onCommentAction checks. Later calls ignore the argument and only call
        // notifyDataSetChanged.
        if (commentAdapter == null) {
            commentAdapter = new MoreCommentAdapter(recycler_view, list, getActivity(), 1002);
            recycler_view.setAdapter(commentAdapter);
            commentAdapter.setCommentActionListener(this);
            // The dialog is created with the starting counter text "1".
            replyDialog = new FabulousDialog(getActivity(), pendingReplyCount + "");
            commentAdapter.setOnItemClickCallback(itemClickListener);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    public void setupLayoutManager(RecyclerView recyclerView) {
        // Turns off horizontal scrolling and keeps vertical scrolling on for the comment list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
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

    public static NewestFragment newInstance(String bookId){
        NewestFragment fragment = new NewestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book_id", bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // bookId must be read before the first load below, which uses it. Listeners and the layout
        // manager are set up before any data arrives.
        bookId = getArguments().getString("book_id");
        swipeRefresh.setColorSchemeResources(R.color.color_ee5554, R.color.blue, R.color.pink, R.color.color_4A90E2);
        setupListeners();
        setupLayoutManager(recycler_view);
        presenter.loadComments(page, bookId);
    }

    public void onVipClick() {
        // Reloads page 1 without sending pending like taps first, unlike pull-to-refresh.
        page = 1;
        presenter.loadComments(page, bookId);
    }

    private void setupListeners() {
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    //获取最后一个可见view的位置
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    //获取总数
                    int totalItemCount = layoutManager.getItemCount();

                    if (!loadingMore && bookInfo != null) {
                        // bookInfo stays null until the first load returns, so an idle scroll
                        // before that requests nothing. With 20 rows, the next page loads once
                        // position 17 is fully visible.
                        if (lastVisibleItemPosition >= totalItemCount - 3 && !bookInfo.last_page) {
                            loadingMore = true;
                            page++;
                            presenter.loadComments(page, bookId);
                        }
                        // On the last page the flag is set so no more requests go out. It is
                        // cleared again by the next onCommentsLoaded, for example after a refresh.
                        if (bookInfo.last_page) {
                            loadingMore = true;
                        }
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pending taps are sent and the counter is reset before page 1 is reloaded.
                flushPendingReply();
                page = 1;
                presenter.loadComments(page, bookId);
            }
        });
    }

    public void onCommentsLoaded(BookNewAndHot books) {
        // 第一页并数据是空,则显示空白页
        if (page == 1 && books.comment_list.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            rlNoContent.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
        // Any result turns paging back on, and it stops the refresh spinner if a pull started this
        // load.
        loadingMore = false;
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // Page 1 replaces the list, and other pages append to it. A second page of 20 after a
        // first page of 20 gives 40 rows.
        if (page == 1) {
            comments.clear();
        }
        this.bookInfo = books;

        comments.addAll(books.comment_list);
        updateCommentList(comments);
    }

    @Override
    public void onCommentAction(CommentUser comment, int requestCode, View v) {
        // Only actions from the adapter created with 1002 are counted.
        if (requestCode == 1002) {
            // Trace: tapping A twice shows 1 and then 2 and leaves the counter at 3. Tapping B
            // then submits A with 2, resets the counter, shows 1 for B and leaves the counter at
            // 2. Tapping the same comment again keeps adding without sending.
            if (selectedComment != null && pendingReplyCount > 1 && !TextUtils.isEmpty(selectedCommentId)) {
                if (!selectedCommentId.equals(comment.comment_id + "")) {
                    presenter.submitComment(bookId, selectedComment, --pendingReplyCount, 0);
                    pendingReplyCount = 1;
                }
            }

            // The dialog shows the counter before it goes up, so it displays this tap's number for
            // the selected comment.
            replyDialog.showPoints(pendingReplyCount++ + "");

            selectedComment = comment;
            selectedCommentId = comment.comment_id + "";

        }
    }


    @Override
    public boolean isLoggedIn() {
        // Login state comes from the presenter, and the adapter uses it to decide between liking
        // and opening login.
        return presenter.isLoggedIn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sends any pending taps when the view goes away.
        flushPendingReply();
    }

    /**
     * 如果有待提交的评论先提交，不过有可能已经退出当前页
     *
     */
    private void flushPendingReply() {
        if (selectedComment != null && pendingReplyCount > 1) {
            presenter.submitComment(bookId, selectedComment, --pendingReplyCount, 0);
        }
        // selectedComment is kept, but resetting the counter to 1 stops it from being submitted
        // again by a later flush or tap.
        pendingReplyCount = 1;
    }
}
