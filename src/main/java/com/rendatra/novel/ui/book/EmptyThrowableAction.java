/*
 * Singleton onError callback for the reward-ad stream in MoreClassifyPresenter.showRewardAd; the
 * error is cast to Throwable and passed to ignoreThrowable, which has an empty body.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class EmptyThrowableAction implements Action1 {
  private static final EmptyThrowableAction INSTANCE = new EmptyThrowableAction();

  private EmptyThrowableAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object o) {
    MoreClassifyPresenter.ignoreThrowable((Throwable) o);
  }
}
