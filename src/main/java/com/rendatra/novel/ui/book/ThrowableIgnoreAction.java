/*
 * Singleton onError callback for the ad stream in MoreBookChoicePresenter.showRewardAd; the
 * Throwable goes to ignoreThrowable, whose empty body drops it.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class ThrowableIgnoreAction implements Action1 {
  private static final ThrowableIgnoreAction INSTANCE = new ThrowableIgnoreAction();

  private ThrowableIgnoreAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object o) {
    MoreBookChoicePresenter.ignoreThrowable((Throwable) o);
  }
}
