/*
 * A single shared, stateless Action0 whose call runs the static MainPresenter.ignoreCompletion.
 * getInstance always returns that same instance.
 */
package com.rendatra.novel.ui.main;

final class OnCompleteAction implements rx.functions.Action0 {
  private static final OnCompleteAction INSTANCE = new OnCompleteAction();

  private OnCompleteAction() {
  }

  public static rx.functions.Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    MainPresenter.ignoreCompletion();
  }
}
