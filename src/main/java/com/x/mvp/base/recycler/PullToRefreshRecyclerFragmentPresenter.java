/*
 * Fragment counterpart of the recycler presenter base. Subclasses implement loadData and loadMore,
 * refresh reruns loadData, and loadMoreEnabled, true by default, reports whether paging may
 * continue.
 */
package com.x.mvp.base.recycler;

import com.x.mvp.base.presenter.BaseLifecyclePresenter;

public abstract class PullToRefreshRecyclerFragmentPresenter<V extends PullToRefreshRecyclerFragmentView> extends BaseLifecyclePresenter<V> {
    protected boolean loadMoreEnabled = true;

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public abstract void loadData();

    public void refresh() {
        loadData();
    }

    public abstract void loadMore(int position);
}
