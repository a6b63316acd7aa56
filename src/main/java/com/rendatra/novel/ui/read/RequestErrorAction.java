/*
 * Rx error callback bound, through the static create, to one presenter; every failure given to it
 * goes to that presenter.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

/**
 * Passes each error, cast to Throwable, to the presenter's onRequestError.
 */
final class RequestErrorAction implements Action1 {
    private final ReaderPresenter presenter;

    private RequestErrorAction(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ReaderPresenter presenter) {
        return new RequestErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        // A non-Throwable argument fails here with a ClassCastException.
        presenter.onRequestError((Throwable) error);
    }
}
