/*
 * Adapts MainPresenter to an RxJava Action1 callback. Each emitted value is cast to BookDetail and
 * passed to openReader, together with the book id captured at creation.
 */
package com.rendatra.novel.ui.main;

import com.x.service.entity.BookDetail;

final class BookDetailAction implements rx.functions.Action1 {
  private final MainPresenter presenter;
  private final String bookId;

  private BookDetailAction(MainPresenter presenter, String bookId) {
    this.presenter = presenter;
    this.bookId = bookId;
  }

  public static rx.functions.Action1 create(MainPresenter presenter, String bookId) {
    return new BookDetailAction(presenter, bookId);
  }

  @Override
  public void call(Object value) {
    presenter.openReader(bookId, (BookDetail) value);
  }
}
