/*
 * Pull-to-refresh list screen that reshapes a fetched ranking into the adapter's position-based
 * layout. showRank copies the page into rankList and folds the top entries into the first entry's
 * threeData. It then inserts a built row for the current user at index 1 and hands the list to the
 * adapter. appendRank adds later pages unchanged. The presenter supplies the user id, the login
 * state and the comment holding the user's own influence and rank.
 */
package com.rendatra.novel.ui.topic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.setup.EffectDialog;
import com.rendatra.novel.ui.user.personal.HeHomePageActivity;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentView;
import com.x.service.entity.BookFriendComment;

import java.util.ArrayList;
import java.util.List;

public class BookFriendRankFragment extends PullToRefreshRecyclerFragmentView<BookFriendRankPresenter> implements BaseRecyclerAdapter.OnItemClickCallback {
    public BookFriendRankAdapter adapter;
    /**
     * Holds every entry passed to showRank, taken before reshaping; getMyRank checks only whether
     * it is empty.
     */
    List<BookFriendComment.BookFriendRankData> rankList = new ArrayList<>();
    private EffectDialog effectDialog;

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Vertical-only linear layout that refuses horizontal scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        return manager;
    }

    @Override
    protected void injectDependencies() {
        ((FragmentInjector) getComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_verticalscroll;
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // The adapter is built once. showRank and appendRank call getAdapter to reach this same
        // instance.
        if (adapter == null) {
            // The click callback is this fragment, so onItemClick receives taps from every row.
            adapter = new BookFriendRankAdapter(getRecyclerView(), getContext());
            adapter.setFooterEnabled(false);
            adapter.setOnItemClickCallback(this);
        }
        return adapter;
    }

    public void showRank(BookFriendComment item) {
        // Copied before the list below is trimmed, so rankList keeps all entries.
        rankList.addAll(item.list);
        // 取出前三名数据
        if (item != null && !item.list.isEmpty() && item.list.size() > 3) {
            // With more than three entries, the first three go into the first entry's threeData
            // and entries 2 and 3 are removed. Index 2 is removed before index 1 so the first
            // removal doesn't shift the second. With ranks 1 to 5, the list becomes 1, 4, 5.
            List<BookFriendComment.BookFriendRankData> temp = new ArrayList<>();
            temp.add(item.list.get(0));
            temp.add(item.list.get(1));
            temp.add(item.list.get(2));

            item.list.get(0).threeData = temp;
            item.list.remove(2);
            item.list.remove(1);
        } else if (item != null && !item.list.isEmpty() && item.list.size() <= 3) {
            // With three or fewer entries, all of them go into threeData and every entry after the
            // first is removed, from the end back. With two entries, threeData holds both and the
            // list keeps only the first.
            List<BookFriendComment.BookFriendRankData> temp = new ArrayList<>();
            for (int i = 0; i < item.list.size(); i++) {
                temp.add(item.list.get(i));
            }
            for (int i = item.list.size() - 1; i > 0; i--) {
                item.list.remove(i);
            }
            item.list.get(0).threeData = temp;
        }

        // 插入我的影响力
        BookFriendComment.BookFriendRankData myData = new BookFriendComment.BookFriendRankData();
        myData.user_id = presenter.getUserId();
        myData.influence = presenter.isLoggedIn() ? getMyInfluence() : "--";
        myData.sort_tag = presenter.isLoggedIn() ? getMyRank() : "--";
        // The user's row is inserted only when an entry remains, since the adapter treats position
        // 1 as that row.
        if (!item.list.isEmpty()) {
            item.list.add(1, myData);
        }

        getAdapter().setItems(item.list);
    }

    public void appendRank(BookFriendComment item) {
        // Later pages are added as they arrive, with no folding and no extra user row.
        getAdapter().addItems(item.list);
    }

    @Override
    public void onItemClick(View view, Object item, final int position) {
        final BookFriendComment.BookFriendRankData bookFriendRankData = (BookFriendComment.BookFriendRankData) item;
        // Position 1 is the user's own row. Tapping it shows the influence dialog, which is
        // created once and not shown twice.
        if (position == 1) {
            if (effectDialog == null) {
                effectDialog = new EffectDialog(getContext());
            }
            if (!effectDialog.isShowing()) {
                effectDialog.show();
            }
        } else {
            HeHomePageActivity.start(view.getContext(), bookFriendRankData.user_id);
        }
    }

    public String getMyInfluence() {
        // Returns "0" while the presenter has no comment.
        return presenter.comment == null ? "0" : presenter.comment.influence;
    }

    public String getMyRank() {
        // Returns "0" when no ranking was loaded or there is no user id; otherwise returns the
        // rank from the presenter's comment.
        return rankList.isEmpty() || presenter.getUserId() == null ? "0" : presenter.comment.rank;
    }
}
