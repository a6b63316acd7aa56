/*
 * Rx no-argument callback that calls hideLoading on the ReaderPresenter it was created with;
 * create makes a new instance per presenter.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class PresenterStartAction implements Action0 {
  private final ReaderPresenter presenter;

  private PresenterStartAction(ReaderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(ReaderPresenter presenter) {
    return new PresenterStartAction(presenter);
  }

  @Override
  public void call() {
    presenter.hideLoading();
  }
}
