/*
 * Shared singleton Action0 that calls the static MainPresenter.ignoreEvent whenever it runs.
 */
package com.rendatra.novel.ui.main;

import rx.functions.Action0;

final class StepActionB implements Action0 {
  private static final StepActionB instance = new StepActionB();

  private StepActionB() {
  }

  @Override
  public void call() {
    MainPresenter.ignoreEvent();
  }

  public static Action0 getInstance() {
    return instance;
  }
}
