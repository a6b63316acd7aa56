/*
 * Lists the users tied to a book, page by page. initView reads the book id, notes the logged-in
 * user's id, installs the scroll and pull-to-refresh listeners and requests page 1. Every response
 * comes back through onFriendsLoaded, which replaces or extends friends, toggles the empty view
 * and clears isLoading. Scrolling to near the end of the list requests the next page until a
 * response reports last_page. Tapping a row opens that user's home page.
 */
package com.rendatra.novel.ui.comment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.user.personal.HeHomePageActivity;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.service.entity.BookFriend;

import java.util.ArrayList;
import java.util.List;

public class BookFriFragment extends FragmentView<BookFriPresenter> {

    @BindView(R.id.rcy_list)
    RecyclerView recycler_view;

    @BindView(R.id.rlNoContent)
    RelativeLayout rlNoContent;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * One-based page number of the latest request: incremented before each next-page request and
     * reset to 1 by pull-to-refresh.
     */
    int page = 1;
    String bookId;
    /**
     * Blocks duplicate page requests: set when a request is sent, cleared by onFriendsLoaded.
     */
    private boolean isLoading = false;
    /**
     * The adapter is built once around this same list object, so it is only cleared and appended
     * to, never replaced.
     */
    public List<BookFriend.Friend> friends = new ArrayList<>();
    private BookFriendAdapter adapter;
    /**
     * Latest response; while it is null (before the first load returns) scrolling never requests
     * more pages.
     */
    private BookFriend bookFriend = null;
    /**
     * Stays empty when nobody is logged in; the adapter compares each row's user_id against it.
     */
    String userId = "";
    
    /**
     * The first call creates the adapter around the given list; later calls only notify it,
     * relying on the list having been changed in place.
     */
    public void showFriends(List<BookFriend.Friend> friends) {
        if (adapter == null) {
            adapter = new BookFriendAdapter(recycler_view, friends, getActivity(), userId);
            recycler_view.setAdapter(adapter);
            adapter.setOnItemClickCallback(itemClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    BaseRecyclerAdapter.OnItemClickCallback itemClickListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View v, Object o, int pos) {
            BookFriend.Friend friend = ((BookFriend.Friend) o);
            HeHomePageActivity.start(getActivity(), friend.user_id);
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

    /**
     * Vertical-only linear list.
     */
    public void configLayoutManager(RecyclerView recyclerView) {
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

    public static BookFriFragment newInstance(String bookId) {
        BookFriFragment fragment = new BookFriFragment();
        Bundle arguments = new Bundle();
        arguments.putString("book_id", bookId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView() {
        // The id comes from the arguments set in newInstance.
        bookId = getArguments().getString("book_id");
        swipeRefresh.setColorSchemeResources(R.color.color_ee5554, R.color.blue, R.color.pink, R.color.color_4A90E2);
        if (presenter3.hasLogin()) {
            userId = presenter3.getUser().id;
        }
        onVipClick();
        configLayoutManager(recycler_view);
        presenter3.loadBookFriends(page, bookId);
    }

    private void onVipClick() {
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Checked only once scrolling stops. Example: 20 items with item 17 the last fully
                // visible gives 17 >= 20 - 3, so page is incremented and the next page is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // load the next page once the list is scrolled near its end
                    if (!isLoading && bookFriend != null) {
                        if ((lastVisibleItem >= totalItemCount - 3) && !bookFriend.last_page) {
                            isLoading = true;
                            page++;
                            presenter3.loadBookFriends(page, bookId);
                        }
                        // On the last page isLoading stays true, so no further requests go out
                        // until a later response, such as one from a pull-to-refresh, clears it.
                        if (bookFriend.last_page) {
                            isLoading = true;
                        }
                    }
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows stay on screen until the page-1 response arrives and
                // onFriendsLoaded clears them.
                page = 1;
                presenter3.loadBookFriends(page, bookId);
            }
        });
    }

    public void onFriendsLoaded(BookFriend bookFriend) {
        // The empty view appears only when the first page is empty; an empty later page leaves the
        // rows already shown.
        if (page == 1 && bookFriend.list.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            rlNoContent.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
        isLoading = false;
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // Page 1 replaces the list; later pages are appended to it.
        if (page == 1)
            friends.clear();
        this.bookFriend = bookFriend;
        friends.addAll(bookFriend.list);
        showFriends(friends);
    }
}
