/*
 * Success callback bound to one login presenter; call casts the emitted object to ADConfig and
 * passes it to showWxLoginButton, which hides WeChat login when wx_switch is 0.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.entity.ADConfig;

import rx.functions.Action1;

final class ShowWxLoginAction implements Action1 {
  private final LoginFragmentPresenter presenter;

  private ShowWxLoginAction(LoginFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginFragmentPresenter presenter) {
    return new ShowWxLoginAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.showWxLoginButton((ADConfig) o);
  }
}
