/*
 * A single shared, stateless Action1 that casts each value to Throwable and passes it to the
 * static MainPresenter.logAdError. getInstance returns that one instance.
 */
package com.rendatra.novel.ui.main;

final class ErrorReportAction implements rx.functions.Action1 {
  private static final ErrorReportAction INSTANCE = new ErrorReportAction();

  private ErrorReportAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    MainPresenter.logAdError((Throwable) value);
  }
}
