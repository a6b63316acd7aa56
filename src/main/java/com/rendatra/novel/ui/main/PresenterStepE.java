/*
 * Completion action bound to one presenter that calls its onRequestFinished, with no arguments,
 * each time it runs.
 */
package com.rendatra.novel.ui.main;

import rx.functions.Action0;

final class PresenterStepE implements Action0 {
  private final MainPresenter presenter;

  private PresenterStepE(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call() {
    presenter.onRequestFinished();
  }

  public static Action0 create(MainPresenter presenter) {
    return new PresenterStepE(presenter); 
  }
}
