package com.rendatra.novel.ui.read;

import rx.functions.Action1;

/**
 * Passes each error, cast to Throwable, to the presenter's onVideoAdError.
 */
final class PresenterErrorHandler2 implements Action1 {
    private final ReaderPresenter presenter;

    private PresenterErrorHandler2(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ReaderPresenter presenter) {
        return new PresenterErrorHandler2(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.onVideoAdError((Throwable) error);
    }
}
