/*
 * A single shared, stateless Action1 that casts each value to Throwable and hands it to the static
 * MainPresenter.logDeleteError. getInstance returns that one instance.
 */
package com.rendatra.novel.ui.main;

final class ErrorDisplayAction implements rx.functions.Action1 {
  private static final ErrorDisplayAction INSTANCE = new ErrorDisplayAction();

  private ErrorDisplayAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    MainPresenter.logDeleteError((Throwable) value);
  }
}
