/*
 * Shared singleton error callback that casts each value to Throwable and passes it to the static
 * MainPresenter.ignoreAdError.
 */
package com.rendatra.novel.ui.main;

import rx.functions.Action1;

final class ErrorHandlerL implements Action1 {
  private static final ErrorHandlerL instance = new ErrorHandlerL();

  private ErrorHandlerL() {
  }

  @Override
  public void call(Object value) {
    MainPresenter.ignoreAdError((Throwable) value);
  }

  public static Action1 getInstance() {
    return instance;
  }
}
