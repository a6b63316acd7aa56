/*
 * No-argument Rx action that calls hideChapterLoading on the BookDetailPresenter it was created
 * with; create is the only way to build one.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class ReloadAction implements Action0 {

    private final com.rendatra.novel.ui.book.BookDetailPresenter presenter;

    private ReloadAction(com.rendatra.novel.ui.book.BookDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.hideChapterLoading();
    }

    public static Action0 create(com.rendatra.novel.ui.book.BookDetailPresenter presenter) {
        return new ReloadAction(presenter);
    }
}
