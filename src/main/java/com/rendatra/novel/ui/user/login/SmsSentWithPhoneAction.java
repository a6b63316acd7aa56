/*
 * Success callback that carries the requested phone number alongside the presenter, so onSmsSent
 * can save that exact number once the emitted Base shows errorCode 0.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class SmsSentWithPhoneAction implements Action1 {
  private final LoginFragmentPresenter presenter;

  private final String phone;

  private SmsSentWithPhoneAction(LoginFragmentPresenter presenter, String phone) {
    this.presenter = presenter;
    this.phone = phone;
  }

  public static Action1 create(LoginFragmentPresenter presenter, String phone) {
    return new SmsSentWithPhoneAction(presenter, phone);
  }

  @Override
  public void call(Object o) {
    presenter.onSmsSent(phone, (Base) o);
  }
}
