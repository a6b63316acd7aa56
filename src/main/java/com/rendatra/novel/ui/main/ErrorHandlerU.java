/*
 * Shared singleton error callback that casts each value to Throwable and passes it to the static
 * MainPresenter.logThrowable.
 */
package com.rendatra.novel.ui.main;

import rx.functions.Action1;

final class ErrorHandlerU implements Action1 {
  private static final ErrorHandlerU instance = new ErrorHandlerU();

  private ErrorHandlerU() {
  }

  @Override
  public void call(Object value) {
    MainPresenter.logThrowable((Throwable) value);
  }

  public static Action1 getInstance() {
    return instance;
  }
}
