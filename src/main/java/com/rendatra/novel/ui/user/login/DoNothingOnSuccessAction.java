/*
 * Shared stateless completion callback for fetchAdConfig; call forwards to
 * LoginFragmentPresenter.doNothingOnSuccess, whose body is empty, so completion changes nothing.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action0;

final class DoNothingOnSuccessAction implements Action0 {
  private static final Action0 INSTANCE = new DoNothingOnSuccessAction();

  private DoNothingOnSuccessAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    LoginFragmentPresenter.doNothingOnSuccess();
  }
}
