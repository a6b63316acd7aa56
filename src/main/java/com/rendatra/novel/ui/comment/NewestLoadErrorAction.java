/*
 * RxJava Action1 for the comment-load error path: call casts the value to Throwable and forwards
 * it to NewestPresenter.onLoadError.
 */
package com.rendatra.novel.ui.comment;

final class NewestLoadErrorAction implements rx.functions.Action1 {
  private final NewestPresenter presenter;

  private NewestLoadErrorAction(NewestPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(NewestPresenter presenter) {
    return new NewestLoadErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onLoadError((Throwable) value);
  }
}
