/*
 * Shows a paged, pull-to-refresh list of comments for one book. The presenter loads pages and
 * hands each result to onBookLoaded, which shows the empty state, replaces or extends the shared
 * comments list, and refreshes the adapter. Scrolling near the end asks for the next page, and
 * hasReachedEnd stops repeat requests. Action taps on a comment build up in pendingCount. They are
 * sent as one postReply when another comment is tapped, when an item is opened, on refresh, or
 * when the view is destroyed.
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

public class HotFragment extends FragmentView<HotFragmentPresenter> implements MoreCommentAdapter.CommentActionListener {

    @BindView(R.id.rcy_list)
    RecyclerView recycler_view;

    @BindView(R.id.rlNoContent)
    RelativeLayout rlNoContent;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Page to request next; onBookLoaded also reads it, and a value of 1 makes it clear the list
     * before adding.
     */
    int pageNumber = 1;

    /**
     * Set true while a page request is in flight or once the last page is known; onBookLoaded sets
     * it back to false.
     */
    private boolean hasReachedEnd = false;

    /**
     * The adapter is given this same instance, so addAll followed by notifyDataSetChanged updates
     * the view.
     */
    public List<CommentUser> comments = new ArrayList<>();
    private BookNewAndHot bookData = null;

    String bookId;

    private MoreCommentAdapter commentAdapter;
    /**
     * Starts at 1 and grows by one per action tap, so the taps so far equal pendingCount - 1,
     * which postReply gets through the pre-decrement. Example: three taps leave it at 4, and 3 is
     * sent.
     */
    int pendingCount = 1;
    FabulousDialog dialog = null;
    CommentUser selectedUser = null;
    /**
     * Id of the comment collecting taps, compared against the next tapped comment to detect a
     * switch.
     */
    String selectedCommentId = "";

    BaseRecyclerAdapter.OnItemClickCallback itemClickListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View v, Object data, int pos) {
            // Sends the pending taps before opening the details screen.
            if (selectedUser != null && pendingCount > 1) {
                presenter.postReply(bookId, selectedUser, --pendingCount, 0);
                pendingCount = 1;
            }
            CommentUser user = (CommentUser) data;
            CommentDetailsActivity.start(getActivity(), "" + user.comment_id, bookId);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_refesh;
    }

    @Override
    protected void injectPresenter() {
        FragmentInjector injector = (FragmentInjector) getPresenter();
        injector.inject(this);
    }

    @Override
    protected void initView() {

        // Expects the book_id argument that newInstance puts in the bundle.
        bookId = getArguments().getString("book_id");

        swipeRefresh.setColorSchemeResources(R.color.color_ee5554, R.color.blue, R.color.pink, R.color.color_4A90E2);
        setupListeners();
        setupLayoutManager(recycler_view);

        presenter.loadHotBooks(pageNumber, bookId);

    }

    public void setupLayoutManager(RecyclerView recycler_view) {
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

        });

    }

    public static HotFragment newInstance(String bookId) {

        HotFragment detailFragment = new HotFragment();
        Bundle b = new Bundle();
        b.putString("book_id", bookId);

        detailFragment.setArguments(b);

        return detailFragment;
    }

    private void setupListeners() {
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // Checks only when scrolling stops, so one fling leads to at most one request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // No paging before the first result arrives and sets bookData.
                    if (!hasReachedEnd && bookData != null) {
                        // load the next page when within 3 items of the end
                        if (lastVisibleItemPosition >= (totalItemCount - 3) && !bookData.last_page) {
                            hasReachedEnd = true;
                            pageNumber = pageNumber + 1;
                            presenter.loadHotBooks(pageNumber, bookId);
                        }
                        if (bookData.last_page) {
                            hasReachedEnd = true;
                        }
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pending taps are sent first; page 1 is then reloaded, so the result replaces the
                // list.
                submitPendingReply();
                pageNumber = 1;
                presenter.loadHotBooks(pageNumber, bookId);
            }
        });
    }

    public void onBookLoaded(BookNewAndHot books) {

        // The empty state shows only for an empty first page; an empty later page keeps the list
        // visible.
        if (pageNumber == 1 && books.comment_list.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            rlNoContent.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }

        hasReachedEnd = false;
        if (swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);

        if (pageNumber == 1) {
            comments.clear();
        }

        bookData = books;
        comments.addAll(books.comment_list);
        setComments(comments);
    }

    public void setComments(List<CommentUser> comments) {
        if (commentAdapter == null) {
            // The adapter and dialog are created on the first result only; later calls just
            // notify, because the adapter holds the same list.
            commentAdapter = new MoreCommentAdapter(recycler_view, comments, getActivity(), 1000);
            recycler_view.setAdapter(commentAdapter);
            commentAdapter.setCommentActionListener(this);
            dialog = new FabulousDialog(getActivity(), "" + pendingCount);

            commentAdapter.setOnItemClickCallback(itemClickListener);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentAction(CommentUser post, int action, View v) {
        // Only action 1000 is handled; tapping a different comment first sends the taps collected
        // on the previous one.
        if (action == 1000) {
            if (selectedUser != null && pendingCount > 1 && !TextUtils.isEmpty(selectedCommentId)) {
                if (!selectedCommentId.equals("" + post.comment_id)) {
                    presenter.postReply(bookId, selectedUser, --pendingCount, 0);
                    pendingCount = 1;
                }
            }
            // Shows the current count, then increments it; for example, the first tap shows 1 and
            // leaves pendingCount at 2.
            dialog.showPoints("" + pendingCount++);
            selectedUser = post;
            selectedCommentId = "" + post.comment_id;
        }
    }

    @Override
    public boolean isLoggedIn() {
        return presenter.isLoggedIn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sends any taps still pending when the view is torn down.
        submitPendingReply();
    }

    private void submitPendingReply() {
        if (selectedUser != null && pendingCount > 1) {
            presenter.postReply(bookId, selectedUser, --pendingCount, 0);
        }
        // Reset even when nothing was sent, so the next count starts at 1.
        pendingCount = 1;
    }

    /**
     * Reloads the first page without sending pending taps.
     */
    public void onVipClick() {
        pageNumber = 1;
        presenter.loadHotBooks(pageNumber, bookId);
    }
}
