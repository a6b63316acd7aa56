/*
 * Shared stateless Rx error callback that forwards each Throwable to the static
 * ignoreFeedbackError on ReaderPresenter.FeedbackCallback.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class ThrowableLogger implements Action1 {
  private static final ThrowableLogger instance = new ThrowableLogger();

  private ThrowableLogger() {}

  public static Action1 get() {
    return instance;
  }

  @Override
  public void call(Object o) {
    ReaderPresenter.FeedbackCallback.ignoreFeedbackError((Throwable) o);
  }
}
