/*
 * RxJava Action1 for the readers-list error path: call casts the emitted value to Throwable and
 * forwards it to BookFriPresenter.onLoadError.
 */
package com.rendatra.novel.ui.comment;

final class BookFriLoadErrorAction implements rx.functions.Action1 {
  private final BookFriPresenter presenter;

  private BookFriLoadErrorAction(BookFriPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(BookFriPresenter presenter) {
    return new BookFriLoadErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onLoadError((Throwable) value);
  }
}
