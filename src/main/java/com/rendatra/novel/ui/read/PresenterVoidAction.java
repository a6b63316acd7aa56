/*
 * Shared stateless Rx no-argument callback that calls the static ReaderPresenter.onTickDone.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class PresenterVoidAction implements Action0 {
  private static final PresenterVoidAction instance = new PresenterVoidAction();

  private PresenterVoidAction() {}

  public static Action0 get() {
    return instance;
  }

  @Override
  public void call() {
    ReaderPresenter.onTickDone();
  }
}
