/*
 * Completion callback bound to a BookDetailPresenter. When invoked, it calls that presenter's
 * hideProgress, taking no arguments.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class PresenterInvokeAction implements Action0 {
    private final BookDetailPresenter presenter;

    private PresenterInvokeAction(BookDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(BookDetailPresenter presenter) {
        return new PresenterInvokeAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.hideProgress();
    }
}
