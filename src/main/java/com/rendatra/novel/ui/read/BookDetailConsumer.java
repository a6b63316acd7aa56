/*
 * RxJava callback bound to one presenter and a refresh flag, both fixed at creation. Each emitted
 * item is cast to BookDetail and passed with that flag to presenter.onShelfAdded.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.BookDetail;

import rx.functions.Action1;

final class BookDetailConsumer implements Action1 {
    private final ReaderPresenter presenter;
    private final boolean refresh;

    private BookDetailConsumer(ReaderPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static Action1 create(ReaderPresenter presenter, boolean refresh) {
        return new BookDetailConsumer(presenter, refresh);
    }

    @Override
    public void call(Object detail) {
        presenter.onShelfAdded(refresh, (BookDetail) detail);
    }
}
