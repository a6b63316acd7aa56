package com.x.mvp.base.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.x.mvp.R;
import com.x.mvp.base.view.pulltorefresh.PullToRefreshFragmentView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Fragment counterpart of PullToRefreshRecyclerActivityView: fills a RecyclerView from its
 * presenter, reloads on pull-to-refresh and loads more as the user scrolls near the end.
 */
public abstract class PullToRefreshRecyclerFragmentView<P extends PullToRefreshRecyclerFragmentPresenter> extends PullToRefreshFragmentView<P> {
    private RecyclerView recyclerView;
    private boolean loading;

    protected int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract BaseRecyclerAdapter getAdapter();

    @Override
    protected void injectPresenter() {
        injectDependencies();
    }

    /**
     * Hook for the subclass to inject its presenter; runs when the fragment attaches.
     */
    protected void injectDependencies() {
    }

    @Override
    protected void initView() {
        super.initView();
        initViews();
    }

    /**
     * Sets up the list once the view exists, then asks the presenter for its data.
     */
    protected void initViews() {
        View view = rootView.findViewById(getRecyclerViewId());
        if (!(view instanceof RecyclerView)) {
            throw new IllegalArgumentException(getClass().getSimpleName() + " can't work without a RecyclerView!");
        }
        recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                checkLoadMore();
            }
        });
        BaseRecyclerAdapter adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            // Any data change ends the pending load-more, so the next scroll may start another.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    loading = false;
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    loading = false;
                }
            });
        }
        presenter3.loadData();
    }

    /**
     * Starts a load-more when the last visible item is within 20 of the end; the current item
     * count is passed as the position.
     */
    private void checkLoadMore() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = Integer.MIN_VALUE;
            for (int position : positions) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount - lastVisible <= 20 && !loading && presenter3.isLoadMoreEnabled()) {
            loading = true;
            presenter3.loadMore(itemCount);
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        presenter3.refresh();
    }

    public void finishRefresh() {
        completeRefresh();
    }

    public void stopRefreshing() {
        completeRefresh();
    }

    public void hideLoadingTip() {
        completeRefresh();
    }

    /**
     * For onDestroy: detaches the list from its scroll listeners and its adapter.
     */
    protected void releaseResources() {
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
            recyclerView.setAdapter(null);
        }
    }

    /**
     * Ends a pending load-more, so the next scroll near the end may start another.
     */
    public void finishLoading() {
        loading = false;
    }

    protected void setRefreshing(boolean show) {
        if (getRefreshLayout() == null) {
            return;
        }
        if (show) {
            getRefreshLayout().autoRefresh();
        } else {
            getRefreshLayout().refreshComplete();
        }
    }
}
