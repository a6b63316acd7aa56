/*
 * Success callback bound to one bind-phone presenter; call casts the emitted object to Base and
 * passes it to onSmsSent, which starts the 60-second countdown.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class SmsSentAction implements Action1 {
  private final LoginBindPhonePresenter presenter;

  private SmsSentAction(LoginBindPhonePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginBindPhonePresenter presenter) {
    return new SmsSentAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onSmsSent((Base) o);
  }
}
