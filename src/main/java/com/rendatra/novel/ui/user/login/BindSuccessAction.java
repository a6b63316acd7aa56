/*
 * Success callback bound to one bind-phone presenter through create; call casts the emitted value
 * to UserInfo and routes it to onLoginSuccess, which checks errorCode before acting.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.entity.user.UserInfo;

import rx.functions.Action1;

final class BindSuccessAction implements Action1 {
  private final LoginBindPhonePresenter presenter;

  private BindSuccessAction(LoginBindPhonePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginBindPhonePresenter presenter) {
    return new BindSuccessAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onLoginSuccess((UserInfo) o);
  }
}
