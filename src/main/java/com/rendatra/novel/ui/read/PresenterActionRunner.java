package com.rendatra.novel.ui.read;

import rx.functions.Action0;

/**
 * Calls the presenter's onLoadingDone each time the action runs.
 */
final class PresenterActionRunner implements Action0 {
    private final ReadPresenter presenter;

    private PresenterActionRunner(ReadPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(ReadPresenter presenter) {
        return new PresenterActionRunner(presenter);
    }

    @Override
    public void call() {
        presenter.onLoadingDone();
    }
}
