package com.rendatra.novel.ui.user.personal;

/**
 * Error callback for the profile request. The emitted item is cast to Throwable and passed to
 * onNetworkError.
 */
final class HeHomeNetworkErrorAction
        implements rx.c.b_2 {
    private final HeHomePagePresenter presenter;

    private HeHomeNetworkErrorAction(HeHomePagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(HeHomePagePresenter presenter) {
        return new HeHomeNetworkErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onNetworkError((Throwable) o);
    }
}
