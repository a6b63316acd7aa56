/*
 * A single shared, stateless Action0 whose call runs the static MainPresenter.ignoreStatus.
 * getInstance always returns the same instance.
 */
package com.rendatra.novel.ui.main;

final class OnFinishAction implements rx.functions.Action0 {
  private static final OnFinishAction INSTANCE = new OnFinishAction();

  private OnFinishAction() {
  }

  public static rx.functions.Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    MainPresenter.ignoreStatus();
  }
}
