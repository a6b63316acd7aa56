/*
 * onCompleted callback for the book detail request that calls the presenter's onLoadComplete,
 * which hides the loading dialog.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class BookEndDoneAction implements Action0 {

    private final BookEndPresenter presenter;

    private BookEndDoneAction(BookEndPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(BookEndPresenter presenter) {
        return new BookEndDoneAction(presenter);
    }

    @Override
    public void call() {
        presenter.onLoadComplete();
    }
}
