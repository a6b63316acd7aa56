/*
 * Error callback bound to one ReaderPresenter; it casts each received item to Throwable and passes
 * it to presenter.showLoadError.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class PresenterErrorHandler implements Action1 {
    private final ReaderPresenter presenter;

    private PresenterErrorHandler(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ReaderPresenter presenter) {
        return new PresenterErrorHandler(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.showLoadError((Throwable) error);
    }
}
