/*
 * Rx Action1 that casts each received value to Throwable and passes it to the presenter's
 * showError.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class LoadErrorConsumer implements Action1 {

    private final com.rendatra.novel.ui.book.BookDetailPresenter presenter;

    private LoadErrorConsumer(com.rendatra.novel.ui.book.BookDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object arg) {
        // A non-Throwable value fails the cast with ClassCastException.
        presenter.showError((Throwable)arg);
    }

    public static Action1 create(com.rendatra.novel.ui.book.BookDetailPresenter presenter) {
        return new LoadErrorConsumer(presenter);
    }
}
