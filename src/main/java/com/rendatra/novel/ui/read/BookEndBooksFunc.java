/*
 * Wraps BookEndPresenter.filterCurrentBook as an RxJava Func1 for flatMap: each emitted BookList
 * is cast and mapped to the Observable the presenter returns, which the chain then flattens.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.BookList;

import rx.functions.Func1;

final class BookEndBooksFunc implements Func1 {

    private final BookEndPresenter presenter;

    private BookEndBooksFunc(BookEndPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(BookEndPresenter presenter) {
        return new BookEndBooksFunc(presenter);
    }

    @Override
    public Object call(Object books) {
        return presenter.filterCurrentBook((BookList) books);
    }
}
