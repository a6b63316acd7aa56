/*
 * Shared singleton Action0 that calls the static MainPresenter.ignoreDoneAd whenever it runs.
 */
package com.rendatra.novel.ui.main;

import rx.functions.Action0;

final class StepActionC implements Action0 {
  private static final StepActionC instance = new StepActionC();

  private StepActionC() {
  }

  @Override
  public void call() {
    MainPresenter.ignoreDoneAd();
  }

  public static Action0 getInstance() {
    return instance;
  }
}
