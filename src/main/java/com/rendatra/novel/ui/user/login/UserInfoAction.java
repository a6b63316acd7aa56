/*
 * Adapts an untyped RxJava Action1 success callback to the presenter: each emitted value is cast
 * to UserInfo and handed to onLoginSuccess, so a value of another type throws ClassCastException.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.entity.user.UserInfo;

import rx.functions.Action1;

final class UserInfoAction implements Action1 {

  private final LoginFragmentPresenter presenter;

  private UserInfoAction(LoginFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(LoginFragmentPresenter presenter) {
    return new UserInfoAction(presenter);
  }

  @Override
  public void call(Object p1) {
    presenter.onLoginSuccess((UserInfo) p1);
  }
}
