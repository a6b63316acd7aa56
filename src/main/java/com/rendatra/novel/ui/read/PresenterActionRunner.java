/*
 * Action0 bound to one ReaderPresenter at creation; every call forwards to
 * presenter.onLoadingDone, and it keeps no state of its own.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class PresenterActionRunner implements Action0 {
    private final ReaderPresenter presenter;

    private PresenterActionRunner(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(ReaderPresenter presenter) {
        return new PresenterActionRunner(presenter);
    }

    @Override
    public void call() {
        presenter.onLoadingDone();
    }
}
