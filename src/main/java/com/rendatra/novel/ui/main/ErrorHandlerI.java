/*
 * Error callback bound to one presenter; each value is cast to Throwable and given to that
 * presenter's onTokenError.
 */
package com.rendatra.novel.ui.main;

import rx.functions.Action1;

final class ErrorHandlerI implements Action1 {
  private final MainPresenter presenter;

  private ErrorHandlerI(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object value) {
    presenter.onTokenError((Throwable) value);
  }

  public static Action1 create(MainPresenter presenter) {
    return new ErrorHandlerI(presenter); 
  }
}
