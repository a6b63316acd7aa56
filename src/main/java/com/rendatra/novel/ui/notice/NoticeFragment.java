/*
 * Shows a paged, pull-to-refresh list of notices. initView registers the listeners, asks
 * NoticePresenter for page 1 and sets a vertical LinearLayoutManager. The presenter then calls
 * onNoticeLoaded, which replaces or extends the notices list and redraws it. page, loading and
 * lastBean are shared between the listeners and onNoticeLoaded.
 */
package com.rendatra.novel.ui.notice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.service.entity.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends FragmentView<NoticePresenter> {
    @BindView(R.id.rcy_list)
    RecyclerView recycler_view;
    @BindView(R.id.rlNoContent)
    RelativeLayout rlNoContent;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Starts at 1. onNoticeLoaded treats page 1 as "replace the list" and any higher page as
     * "append".
     */
    int page = 1;
    private boolean loading = false;
    private NoticeAdapter adapter;
    /**
     * This same list object is given to the adapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    public List<NoticeBean.Notice> notices = new ArrayList<>();
    /**
     * Stays null until the first response arrives, which stops the scroll listener from paging
     * early.
     */
    private NoticeBean lastBean = null;

    @Override
    protected void initView() {
        swipeRefresh.setColorSchemeResources(R.color.color_ee5554, R.color.blue, R.color.pink,
                R.color.color_4A90E2);
        onVipClick();
        presenter.loadNotices(page);
        initLayoutManager(recycler_view);
    }

    /**
     * Registers the load-more scroll listener and the pull-to-refresh listener.
     */
    private void onVipClick() {
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // nothing to page through until the first page has arrived
                    if (loading || lastBean == null) {
                        return;
                    }
                    // Loads the next page when the last fully visible row is among the final
                    // three. With 20 rows, position 17 or later triggers it, because 17 >= 20 - 3.
                    // Setting loading first makes later idle events wait for onNoticeLoaded.
                    if (lastVisibleItemPosition >= totalItemCount - 3 && !lastBean.last_page) {
                        loading = true;
                        page++;
                        presenter.loadNotices(page);
                    }
                    // Setting loading here makes the early return above block further idle events,
                    // so the toast shows once per completed load.
                    if (lastBean.last_page) {
                        loading = true;
                        showToast("数据已全部加载完毕");
                    }

                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onNoticeLoaded clear the list before it adds the
                // fresh result.
                page = 1;
                presenter.loadNotices(page);
            }
        });
    }

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getPresenter()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Only the first call uses the noticeList argument. Later calls just notify the adapter, so
     * they depend on it still holding the same notices list.
     */
    public void showNotices(List<NoticeBean.Notice> noticeList) {//展示
        if (adapter == null) {
            adapter = new NoticeAdapter(recycler_view, noticeList);
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void initLayoutManager(RecyclerView mRecyclerView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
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

    public void onNoticeLoaded(NoticeBean data) {
        // The empty placeholder appears only for an empty first page; an empty later page keeps
        // the list visible.
        if (page == 1 && data.list.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            rlNoContent.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
        // Clearing loading lets the scroll listener request again, and the refresh spinner stops
        // whichever path started the load.
        loading = false;
        if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
        if (page == 1) {
            notices.clear();
        }
        // The stored response supplies last_page to the next idle check of the scroll listener.
        lastBean = data;
        notices.addAll(data.list);
        showNotices(notices);
    }
}
