/*
 * Error callback bound to one LoginSmsPresenter through create; each call casts the received
 * object to Throwable and forwards it to that presenter's onSmsError.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class LoginPresenterErrorAction implements Action1 {
  private final LoginSmsPresenter presenter;

  private LoginPresenterErrorAction(LoginSmsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginSmsPresenter presenter) {
    return new LoginPresenterErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onSmsError((Throwable) o);
  }
}
