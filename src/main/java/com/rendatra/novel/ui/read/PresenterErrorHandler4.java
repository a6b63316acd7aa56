package com.rendatra.novel.ui.read;

import rx.functions.Action1;

/**
 * Passes each error, cast to Throwable, to the presenter's onRequestError.
 */
final class PresenterErrorHandler4 implements Action1 {
    private final ReaderPresenter presenter;

    private PresenterErrorHandler4(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ReaderPresenter presenter) {
        return new PresenterErrorHandler4(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.onRequestError((Throwable) error);
    }
}
