/*
 * Success callback bound to one LoginSmsPresenter through create; each call casts the emitted
 * object to Base and hands it to that presenter's onSmsResult.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class LoginPresenterResultAction implements Action1 {
  private final LoginSmsPresenter presenter;

  private LoginPresenterResultAction(LoginSmsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginSmsPresenter presenter) {
    return new LoginPresenterResultAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onSmsResult((Base) o);
  }
}
