/*
 * Adapts a BookEndPresenter to an RxJava onError callback: the received object is cast to
 * Throwable and passed to onBooksError, once per delivered error.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class BookEndBooksErrorAction implements Action1 {

    private final BookEndPresenter presenter;

    private BookEndBooksErrorAction(BookEndPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookEndPresenter presenter) {
        return new BookEndBooksErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onBooksError((Throwable) throwable);
    }
}
