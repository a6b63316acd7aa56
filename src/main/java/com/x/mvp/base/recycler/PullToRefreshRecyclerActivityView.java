/*
 * Activity base that joins a pull-to-refresh layout with a RecyclerView and scroll-driven paging
 * through its presenter. setupRefreshLayout builds the views once, guarded by recyclerView being
 * null. That setup finds the more-progress stub, the RecyclerView and its scroll listener, sets
 * the layout manager, calls onRecyclerReady and sets the adapter; every call then starts a load.
 * While onArrange() returns 1, scrolling near the end requests more data and sets loading. An
 * adapter observer clears loading and hides the progress view on any data change, so only one page
 * request runs at a time.
 */
package com.x.mvp.base.recycler;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewStub;

import com.x.mvp.R;
import com.x.mvp.base.view.DataView;
import com.x.mvp.base.view.pulltorefresh.PullToRefreshActivityView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class PullToRefreshRecyclerActivityView<P extends PullToRefreshRecyclerActivityPresenter> extends PullToRefreshActivityView<P> implements DataView {
    private RecyclerView recyclerView;
    /**
     * Buffer for the per-span last positions of a StaggeredGridLayoutManager; it is sized from the
     * span count on first use and then reused.
     */
    private int[] lastPositions;
    private ViewStub moreProgressStub;
    private View moreProgressView;
    private boolean loading;
    private int moreProgressLayoutId;
    private int layoutManagerType = LM_LINEAR;
    private static final int LM_LINEAR = 0;
    private static final int LM_GRID = 1;
    private static final int LM_STAGGERED_GRID = 2;
    protected RecyclerView.OnScrollListener scrollListener, externalScrollListener;

    protected int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    protected int getMoreProgressLayoutId() {
        return R.layout.mvp_more_progress;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected int onArrange() {
        // Returning 1 turns on the more-progress view, the scroll-triggered paging and the adapter
        // observer; a subclass returning any other value gets none of them.
        return 1;
    }

    protected abstract BaseRecyclerAdapter getAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    protected void setupRefreshLayout() {
        super.setupRefreshLayout();
        // The setup below runs once; later calls skip it and only reload data.
        if (recyclerView == null) {
            if (onArrange() == 1) {
                moreProgressLayoutId = getMoreProgressLayoutId();
                // When onArrange is 1, the layout must contain a ViewStub with id more_progress,
                // otherwise the cast or the setLayoutResource call fails.
                moreProgressStub = (ViewStub) findViewById(R.id.more_progress);
                moreProgressStub.setLayoutResource(moreProgressLayoutId);
                // A layout id of 0 leaves the stub uninflated, and showMoreProgress then does
                // nothing because moreProgressView stays null.
                if (moreProgressLayoutId != 0) {
                    moreProgressView = moreProgressStub.inflate();
                }
                hideMoreProgress();
            }
            initRecyclerView();
            if (recyclerView != null) {
                recyclerView.setLayoutManager(createLayoutManager());
            }
            onRecyclerReady();
            setAdapter(getAdapter());
        }
        refreshData();
    }

    @Override
    public void refreshData() {
        // Starts the presenter's abstract loadData() load, the same one the presenter's
        // reloadData() runs.
        presenter2.loadData();
    }

    public void refresh() {
        presenter2.reloadData();
    }

    private void initRecyclerView() {
        View view = findViewById(getRecyclerViewId());
        if (view instanceof RecyclerView) {
            recyclerView = (RecyclerView) view;
        } else {
            // A missing view also ends here, since instanceof is false for null.
            throw new IllegalArgumentException(getClass().getSimpleName() + " can't work without a RecyclerView!");
        }
        if (recyclerView != null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    if (onArrange() == 1) {
                        // Each scroll callback rechecks the distance to the end; the loading flag
                        // keeps this from sending repeated requests.
                        checkLogin();
                    }
                    if (externalScrollListener != null) {
                        externalScrollListener.onScrolled(view, dx, dy);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    super.onScrollStateChanged(view, newState);
                    if (externalScrollListener != null) {
                        externalScrollListener.onScrollStateChanged(view, newState);
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    public void finishRefresh() {
        unsubscribe().refreshComplete();
    }

    private boolean isLoadMoreEnabled() {
        return presenter2.isLoadMoreEnabled();
    }

    private void checkLogin() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisiblePosition = findLastVisiblePosition(layoutManager);
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        // This fires when 20 or fewer items remain after the last visible one: with 50 items and
        // the last visible position at 31 the gap is 19, so loadMore(50) is requested.
        if ((itemCount - lastVisiblePosition <= 20 || ((itemCount - lastVisiblePosition) == 0 && itemCount > childCount))) {
            if (!loading) {
                if (isLoadMoreEnabled()) {
                    showMoreProgress();
                    setLoading(true);
                    // The layout manager's item count is passed as the position, and it includes
                    // any footer row the adapter reports.
                    loadMore(itemCount);
                } else {
                    // With paging disabled, the progress view is hidden and loading stays false,
                    // so every later scroll near the end takes this branch again.
                    hideMoreProgress();
                    setLoading(false);
                }
            }
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The pull gesture goes through the presenter's reloadData, which in the base presenter
        // ends in loadData just like refreshData.
        refresh();
    }

    protected void loadMore(int position) {
        presenter2.loadMore(position);
    }

    private int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            layoutManagerType = LM_LINEAR;
        } else if (layoutManager instanceof GridLayoutManager) {
            layoutManagerType = LM_GRID;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            layoutManagerType = LM_STAGGERED_GRID;
        } else {
            throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
        }
        switch (layoutManagerType) {
            case LM_LINEAR:
                return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            case LM_GRID:
                return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            case LM_STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastPositions == null)
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                // This fills one last visible position per span, and the largest is used: spans
                // reporting 12 and 14 give 14.
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                return findMaxPosition(lastPositions);
            default:
                return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
    }

    private int findMaxPosition(int[] positions) {
        // Starting at Integer.MIN_VALUE lets any reported position replace it, including -1 for an
        // empty span.
        int maxPosition = Integer.MIN_VALUE;
        for (int position : positions) {
            maxPosition = Math.max(maxPosition, position);
        }
        return maxPosition;
    }

    private void setAdapterInternal(final RecyclerView.Adapter adapter, boolean compatibleWithPrevious, boolean removeAndRecycleViews) {
        if (recyclerView != null) {
            if (compatibleWithPrevious) {
                recyclerView.swapAdapter(adapter, removeAndRecycleViews);
            } else {
                recyclerView.setAdapter(adapter);
            }

            if (adapter != null && onArrange() == 1) {
                // Each call registers a new observer on the given adapter, and every notification
                // type, including notifyDataSetChanged, clears loading and hides the progress
                // view.
                adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeChanged(int positionStart, int itemCount) {
                        super.onItemRangeChanged(positionStart, itemCount);
                        onDataChanged();
                    }

                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        super.onItemRangeInserted(positionStart, itemCount);
                        onDataChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        super.onItemRangeRemoved(positionStart, itemCount);
                        onDataChanged();
                    }

                    @Override
                    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                        onDataChanged();
                    }

                    @Override
                    public void onChanged() {
                        super.onChanged();
                        onDataChanged();
                    }

                    private void onDataChanged() {
                        hideMoreProgress();
                        loading = false;
                    }
                });
            }
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        setAdapterInternal(adapter, false, true);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void showMoreProgress() {
        // Nothing is shown unless the stub was inflated; after inflation, setting the stub's
        // visibility is applied to the inflated view.
        if (moreProgressStub != null && moreProgressView != null) {
            moreProgressStub.setVisibility(View.VISIBLE);
        }
    }

    public void hideMoreProgress() {
        if (moreProgressStub != null) {
            moreProgressStub.setVisibility(View.GONE);
        }
    }

    protected void onRecyclerReady() {

    }
}
