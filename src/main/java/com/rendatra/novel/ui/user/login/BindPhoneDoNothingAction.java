/*
 * Shared stateless completion callback for the bind-phone registration-ID upload; call forwards to
 * LoginBindPhonePresenter.onRegisterComplete, whose body is empty.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action0;

final class BindPhoneDoNothingAction implements Action0 {
  private static final Action0 INSTANCE = new BindPhoneDoNothingAction();

  private BindPhoneDoNothingAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    LoginBindPhonePresenter.onRegisterComplete();
  }
}
