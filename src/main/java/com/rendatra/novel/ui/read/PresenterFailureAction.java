/*
 * Shared stateless Rx error callback that forwards each Throwable to the static
 * ReaderPresenter.ignoreTaskError.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class PresenterFailureAction implements Action1 {
  private static final PresenterFailureAction instance = new PresenterFailureAction();

  private PresenterFailureAction() {}

  public static Action1 get() {
    return instance;
  }

  @Override
  public void call(Object o) {
    ReaderPresenter.ignoreTaskError((Throwable) o);
  }
}
