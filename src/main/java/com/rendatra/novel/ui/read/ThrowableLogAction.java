/*
 * Shared stateless Rx error callback that passes each Throwable to the static
 * ReaderPresenter.logThrowable.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {
  private static final ThrowableLogAction instance = new ThrowableLogAction();

  private ThrowableLogAction() {}

  public static Action1 get() {
    return instance;
  }

  @Override
  public void call(Object o) {
    ReaderPresenter.logThrowable((Throwable) o);
  }
}
