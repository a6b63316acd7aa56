/*
 * Adapts a BookEndPresenter to the onError callback of the book detail request, casting the
 * received object to Throwable and forwarding it to onDetailError.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class BookEndDetailErrorAction implements Action1 {

    private final BookEndPresenter presenter;

    private BookEndDetailErrorAction(BookEndPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookEndPresenter presenter) {
        return new BookEndDetailErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onDetailError((Throwable) throwable);
    }
}
