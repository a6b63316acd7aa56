/*
 * RxJava Action1 for the comment-action error path: call casts the value to Throwable and forwards
 * it to NewestPresenter.showNetworkError.
 */
package com.rendatra.novel.ui.comment;

final class NewestSubmitErrorAction implements rx.functions.Action1 {
  private final NewestPresenter presenter;

  private NewestSubmitErrorAction(NewestPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(NewestPresenter presenter) {
    return new NewestSubmitErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.showNetworkError((Throwable) value);
  }
}
