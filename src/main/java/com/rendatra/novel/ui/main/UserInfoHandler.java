package com.rendatra.novel.ui.main;

import com.x.service.entity.user.UserInfo;

import rx.functions.Action1;

/**
 * Tied to one presenter. Each value is cast to UserInfo and passed to that presenter's
 * onLoginSuccess.
 */
final class UserInfoHandler implements Action1 {
  private final MainPresenter presenter;

  private UserInfoHandler(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object value) {
    presenter.onLoginSuccess((UserInfo) value);
  }

  public static Action1 create(MainPresenter presenter) {
    return new UserInfoHandler(presenter); 
  }
}
