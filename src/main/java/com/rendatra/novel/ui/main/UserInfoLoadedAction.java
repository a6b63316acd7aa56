/*
 * Rx callback bound by create to one MainPresenter; each emitted value is cast to UserInfo and
 * passed to onUserInfoLoaded, so any other type throws ClassCastException.
 */
package com.rendatra.novel.ui.main;

import com.x.service.entity.user.UserInfo;

final class UserInfoLoadedAction implements rx.functions.Action1 {
  private final MainPresenter presenter;

  private UserInfoLoadedAction(MainPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(MainPresenter presenter) {
    return new UserInfoLoadedAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onUserInfoLoaded((UserInfo) value);
  }
}
