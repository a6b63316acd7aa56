/*
 * Error callback for LoginSmsPresenter.login. It keeps one presenter and casts the received object
 * to Throwable before calling onLoginError, which hides the loading dialog and shows the message.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class LoginErrorAction implements Action1 {
  private final LoginSmsPresenter presenter;

  private LoginErrorAction(LoginSmsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginSmsPresenter presenter) {
    return new LoginErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    presenter.onLoginError((Throwable) throwable);
  }
}
