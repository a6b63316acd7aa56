/*
 * Shared, stateless Rx error callback: each error is cast to Throwable and passed to
 * BookCityPresenter.ignoreThrowable, and getInstance returns the one instance.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action1;

final class ThrowableIgnoreAction implements Action1 {
  private static final ThrowableIgnoreAction instance = new ThrowableIgnoreAction();

  private ThrowableIgnoreAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object p0) {
    BookCityPresenter.ignoreThrowable((Throwable) p0);  }
}
