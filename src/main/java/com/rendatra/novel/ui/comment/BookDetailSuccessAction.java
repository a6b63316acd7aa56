/*
 * Adapts the book-detail success callback to an RxJava Action1: call casts the emitted value to
 * BookDetail and passes it to onBookDetailLoaded. Any other type throws ClassCastException.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.BookDetail;

final class BookDetailSuccessAction implements rx.functions.Action1 {
  private final BookCommentListPresenter presenter;

  private BookDetailSuccessAction(BookCommentListPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(BookCommentListPresenter presenter) {
    return new BookDetailSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onBookDetailLoaded((BookDetail) value);
  }
}
