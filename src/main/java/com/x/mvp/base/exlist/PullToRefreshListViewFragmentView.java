/*
 * Base fragment for pull-to-refresh list screens. When its view is destroyed it calls
 * refreshComplete on the refresh layout, and then runs the parent's onDestroyView.
 */
package com.x.mvp.base.exlist;

import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.mvp.base.view.pulltorefresh.PullToRefreshFragmentView;

public abstract class PullToRefreshListViewFragmentView<P extends BaseLifecyclePresenter> extends PullToRefreshFragmentView<P> {
    @Override
    public void onDestroyView() {
        getRefreshLayout().refreshComplete();
        super.onDestroyView();
    }
}
