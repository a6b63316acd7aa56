/*
 * Shared stateless error callback; call casts the object to Throwable and forwards it to the
 * static LoginSmsPresenter.ignoreJpushError.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class LoginPresenterIgnoreErrorAction implements Action1 {
  private static final Action1 INSTANCE = new LoginPresenterIgnoreErrorAction();

  private LoginPresenterIgnoreErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    LoginSmsPresenter.ignoreJpushError((Throwable) o);
  }
}
