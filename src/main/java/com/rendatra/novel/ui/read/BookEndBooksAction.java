/*
 * Adapts a BookEndPresenter to an RxJava onNext callback: each emitted item is cast to BookList
 * and passed to showBooks, so a non-BookList item raises ClassCastException.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.BookList;

import rx.functions.Action1;

final class BookEndBooksAction implements Action1 {

    private final BookEndPresenter presenter;

    private BookEndBooksAction(BookEndPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookEndPresenter presenter) {
        return new BookEndBooksAction(presenter);
    }

    @Override
    public void call(Object books) {
        presenter.showBooks((BookList) books);
    }
}
