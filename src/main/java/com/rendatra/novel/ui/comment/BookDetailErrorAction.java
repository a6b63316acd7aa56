/*
 * Adapts the book-detail error callback to an RxJava Action1: call casts the emitted value to
 * Throwable and passes it to the presenter's onBookDetailError.
 */
package com.rendatra.novel.ui.comment;

final class BookDetailErrorAction implements rx.functions.Action1 {
  private final BookCommentListPresenter presenter;

  private BookDetailErrorAction(BookCommentListPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(BookCommentListPresenter presenter) {
    return new BookDetailErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onBookDetailError((Throwable) value);
  }
}
