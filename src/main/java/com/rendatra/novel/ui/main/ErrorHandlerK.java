package com.rendatra.novel.ui.main;

import rx.functions.Action1;

/**
 * Shared error callback that sends the Throwable to the static MainPresenter.ignoreAdRuleError.
 */
final class ErrorHandlerK implements Action1 {
  private static final ErrorHandlerK instance = new ErrorHandlerK();

  private ErrorHandlerK() {
  }

  @Override
  public void call(Object value) {
    MainPresenter.ignoreAdRuleError((Throwable) value);
  }

  public static Action1 getInstance() {
    return instance;
  }
}
