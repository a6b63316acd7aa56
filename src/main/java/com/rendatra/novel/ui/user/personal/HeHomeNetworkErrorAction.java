/*
 * Error callback for the personal-data request started by refresh; it passes the Throwable to
 * HeHomePagePresenter.onNetworkError, which checks connectivity and hides the loading view.
 */
package com.rendatra.novel.ui.user.personal;

final class HeHomeNetworkErrorAction
        implements rx.functions.Action1 {
    private final HeHomePagePresenter presenter;

    private HeHomeNetworkErrorAction(HeHomePagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(HeHomePagePresenter presenter) {
        return new HeHomeNetworkErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onNetworkError((Throwable) o);
    }
}
