/*
 * Error callback bound to a BookDetailPresenter. It casts each received object to Throwable and
 * passes it to that presenter's showError.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class PresenterErrorConsumer implements Action1 {
    private final BookDetailPresenter presenter;

    private PresenterErrorConsumer(BookDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookDetailPresenter presenter) {
        return new PresenterErrorConsumer(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.showError((Throwable) obj);
    }
}
