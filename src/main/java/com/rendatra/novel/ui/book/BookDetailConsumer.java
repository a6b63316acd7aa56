/*
 * Success callback for BookLstFragmentPresenter.loadBookDetail. It casts the fetched object to
 * BookDetail and passes it to addBookToShelf, which hides the loading indicator and stores the
 * book in the collection.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.BookDetail;

import rx.functions.Action1;

final class BookDetailConsumer implements Action1 {
    private final BookLstFragmentPresenter presenter;

    private BookDetailConsumer(BookLstFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookLstFragmentPresenter presenter) {
        return new BookDetailConsumer(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.addBookToShelf((BookDetail) obj);
    }
}
