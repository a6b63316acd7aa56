/*
 * Success callback for LoginSmsPresenter.login. It casts the emitted object to UserInfo and passes
 * it to its presenter's onLoginSuccess, which posts the after_login event and finishes the login
 * flow.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.entity.user.UserInfo;

import rx.functions.Action1;

final class LoginSuccessAction implements Action1 {
  private final LoginSmsPresenter presenter;

  private LoginSuccessAction(LoginSmsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginSmsPresenter presenter) {
    return new LoginSuccessAction(presenter);
  }

  @Override
  public void call(Object result) {
    presenter.onLoginSuccess((UserInfo) result);
  }
}
