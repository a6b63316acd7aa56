/*
 * Error callback bound to one presenter; each value is cast to Throwable and given to that
 * presenter's handleLoginError.
 */
package com.rendatra.novel.ui.main;

import rx.functions.Action1;

final class ErrorHandlerV implements Action1 {
  private final MainPresenter presenter;

  private ErrorHandlerV(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object value) {
    presenter.handleLoginError((Throwable) value);
  }

  public static Action1 create(MainPresenter presenter) {
    return new ErrorHandlerV(presenter); 
  }
}
