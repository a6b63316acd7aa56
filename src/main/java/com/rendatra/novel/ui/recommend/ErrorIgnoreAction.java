/*
 * A shared, stateless Action1 that casts its argument to Throwable and hands it to the static
 * BookCityPresenter.ignoreError.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action1;

final class ErrorIgnoreAction implements Action1 {
  private static final ErrorIgnoreAction instance = new ErrorIgnoreAction();

  private ErrorIgnoreAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object p0) {
    BookCityPresenter.ignoreError((Throwable) p0);  }
}
