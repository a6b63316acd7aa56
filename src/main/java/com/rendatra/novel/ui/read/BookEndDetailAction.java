/*
 * Adapts a BookEndPresenter to the onNext callback of the book detail request: the emitted object
 * is cast to BookDetail and passed to onBookDetailLoaded.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.BookDetail;

import rx.functions.Action1;

final class BookEndDetailAction implements Action1 {

    private final BookEndPresenter presenter;

    private BookEndDetailAction(BookEndPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookEndPresenter presenter) {
        return new BookEndDetailAction(presenter);
    }

    @Override
    public void call(Object bookDetail) {
        presenter.onBookDetailLoaded((BookDetail) bookDetail);
    }
}
