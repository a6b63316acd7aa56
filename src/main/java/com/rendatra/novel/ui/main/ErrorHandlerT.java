/*
 * Error callback bound to one presenter; each value is cast to Throwable and given to that
 * presenter's onRequestError.
 */
package com.rendatra.novel.ui.main;

import rx.functions.Action1;

final class ErrorHandlerT implements Action1 {
  private final MainPresenter presenter;

  private ErrorHandlerT(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object value) {
    presenter.onRequestError((Throwable) value);
  }

  public static Action1 create(MainPresenter presenter) {
    return new ErrorHandlerT(presenter); 
  }
}
