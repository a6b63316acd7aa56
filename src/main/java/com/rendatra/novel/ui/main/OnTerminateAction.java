/*
 * A single shared, stateless Action0 whose call runs the static MainPresenter.ignoreUpdate.
 * getInstance always returns that same instance.
 */
package com.rendatra.novel.ui.main;

final class OnTerminateAction implements rx.functions.Action0 {
  private static final OnTerminateAction INSTANCE = new OnTerminateAction();

  private OnTerminateAction() {
  }

  public static rx.functions.Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    MainPresenter.ignoreUpdate();
  }
}
