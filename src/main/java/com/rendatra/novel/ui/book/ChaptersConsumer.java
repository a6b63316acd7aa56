/*
 * Rx Action1 that casts each received value to ChaptersInfo and hands it to the presenter's
 * showChapters; create wraps the presenter.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.ChaptersInfo;

import rx.functions.Action1;

final class ChaptersConsumer implements Action1 {

    private final com.rendatra.novel.ui.book.BookDetailPresenter presenter;

    private ChaptersConsumer(com.rendatra.novel.ui.book.BookDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object arg) {
        // A value of any other type fails the cast with ClassCastException.
        presenter.showChapters((ChaptersInfo)arg);
    }

    public static Action1 create(com.rendatra.novel.ui.book.BookDetailPresenter presenter) {
        return new ChaptersConsumer(presenter);
    }
}
