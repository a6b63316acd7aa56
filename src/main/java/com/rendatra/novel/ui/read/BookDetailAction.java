/*
 * Rx callback that casts each emitted item to BookDetail and passes it to showCommentCount on its
 * bound ReaderPresenter; each create call makes a new instance.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.BookDetail;

import rx.functions.Action1;

final class BookDetailAction implements Action1 {
  private final ReaderPresenter presenter;

  private BookDetailAction(ReaderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ReaderPresenter presenter) {
    return new BookDetailAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.showCommentCount((BookDetail) o);
  }
}
