/*
 * Adapts WelfarePresenter.showUserInfo to an RxJava Action1, so each emitted UserInfo is passed to
 * the presenter.
 */
package com.rendatra.novel.ui.welfare;

import com.x.service.entity.user.UserInfo;

import rx.functions.Action1;

final class UserInfoAction implements Action1 {
  private final WelfarePresenter presenter;

  private UserInfoAction(WelfarePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WelfarePresenter presenter) {
    return new UserInfoAction(presenter);
  }

  @Override
  public void call(Object value) {
    // The raw Object is cast, so an emission that is not a UserInfo throws ClassCastException.
    presenter.showUserInfo(((UserInfo) (value)));
  }
}
