/*
 * Shared stateless completion callback whose call forwards to the static
 * LoginSmsPresenter.onRegisterComplete and holds no state of its own.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action0;

final class LoginPresenterNoOpAction implements Action0 {
  private static final Action0 INSTANCE = new LoginPresenterNoOpAction();

  private LoginPresenterNoOpAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    LoginSmsPresenter.onRegisterComplete();
  }
}
