/*
 * Shared stateless Rx no-argument callback that only calls the static ReaderPresenter.onAdDone.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class PresenterCleanupAction implements Action0 {
  private static final PresenterCleanupAction instance = new PresenterCleanupAction();

  private PresenterCleanupAction() {}

  public static Action0 get() {
    return instance;
  }

  @Override
  public void call() {
    ReaderPresenter.onAdDone();
  }
}
