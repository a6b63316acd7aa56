package com.rendatra.novel.ui.main;

import rx.functions.Action1;

/**
 * Shared error callback with no state that passes the Throwable to MainPresenter.ignoreAdError.
 */
final class ErrorHandlerM implements Action1 {
  private static final ErrorHandlerM instance = new ErrorHandlerM();

  private ErrorHandlerM() {
  }

  @Override
  public void call(Object value) {
    MainPresenter.ignoreAdError((Throwable) value);
  }

  public static Action1 getInstance() {
    return instance;
  }
}
