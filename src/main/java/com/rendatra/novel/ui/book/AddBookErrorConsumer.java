/*
 * RxJava error callback for the book-detail request. It casts the received object to Throwable and
 * hands it to the bound presenter's onAddBookError, which hides the loading indicator.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class AddBookErrorConsumer implements Action1 {
    private final BookLstFragmentPresenter presenter;

    private AddBookErrorConsumer(BookLstFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookLstFragmentPresenter presenter) {
        return new AddBookErrorConsumer(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onAddBookError((Throwable) obj);
    }
}
