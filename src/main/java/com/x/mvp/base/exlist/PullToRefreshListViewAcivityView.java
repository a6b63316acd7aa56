/*
 * Base activity for pull-to-refresh list screens. On destroy it calls refreshComplete on whatever
 * unsubscribe() returns, if that is not null, and then runs the parent's onDestroy.
 */
package com.x.mvp.base.exlist;

import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.base.view.pulltorefresh.PullToRefreshActivityView;

public abstract class PullToRefreshListViewAcivityView<P extends BasePresenter> extends PullToRefreshActivityView<P> {

    @Override
    public void onDestroy() {
        if (unsubscribe() != null) {
            unsubscribe().refreshComplete();
        }
        super.onDestroy();
    }
}
