/*
 * Presenter base for recycler activity screens. Subclasses implement loadData and loadMore,
 * reloadData reruns loadData, and loadMoreEnabled, true by default, gates scroll-triggered paging.
 */
package com.x.mvp.base.recycler;

import com.x.mvp.base.presenter.BasePresenter;

public abstract class PullToRefreshRecyclerActivityPresenter<V extends PullToRefreshRecyclerActivityView> extends BasePresenter<V> {
    protected boolean loadMoreEnabled = true;

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public abstract void loadData();

    public void reloadData() {
        loadData();
    }

    public abstract void loadMore(int position);
}
