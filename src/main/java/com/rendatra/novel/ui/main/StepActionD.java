/*
 * Shared singleton Action0 that calls the static MainPresenter.ignoreEmpty whenever it runs.
 */
package com.rendatra.novel.ui.main;

import rx.functions.Action0;

final class StepActionD implements Action0 {
  private static final StepActionD instance = new StepActionD();

  private StepActionD() {
  }

  @Override
  public void call() {
    MainPresenter.ignoreEmpty();
  }

  public static Action0 getInstance() {
    return instance;
  }
}
