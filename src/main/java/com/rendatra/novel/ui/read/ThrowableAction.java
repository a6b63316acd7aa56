/*
 * Shared stateless Rx error callback that forwards each Throwable to the static
 * ReaderPresenter.ignoreAdError.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class ThrowableAction implements Action1 {
  private static final ThrowableAction instance = new ThrowableAction();

  private ThrowableAction() {}

  public static Action1 get() {
    return instance;
  }

  @Override
  public void call(Object o) {
    ReaderPresenter.ignoreAdError((Throwable) o);
  }
}
