/*
 * Error callback bound to one presenter; each value is cast to Throwable and given to that
 * presenter's onLoginError.
 */
package com.rendatra.novel.ui.main;

import rx.functions.Action1;

final class ErrorHandlerJ implements Action1 {
  private final MainPresenter presenter;

  private ErrorHandlerJ(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object value) {
    presenter.onLoginError((Throwable) value);
  }

  public static Action1 create(MainPresenter presenter) {
    return new ErrorHandlerJ(presenter); 
  }
}
