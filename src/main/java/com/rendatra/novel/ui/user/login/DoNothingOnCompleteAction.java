/*
 * Shared stateless completion callback for the login registration-ID upload; call forwards to
 * LoginFragmentPresenter.doNothingOnComplete, whose body is empty.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action0;

final class DoNothingOnCompleteAction implements Action0 {
  private static final Action0 INSTANCE = new DoNothingOnCompleteAction();

  private DoNothingOnCompleteAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    LoginFragmentPresenter.doNothingOnComplete();
  }
}
