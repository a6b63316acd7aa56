/*
 * Shared singleton success callback; call casts the emitted object to Base and passes it to the
 * static LoginSmsPresenter.markJpushRegistered.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class LoginPresenterSaveJpushAction implements Action1 {
  private static final Action1 INSTANCE = new LoginPresenterSaveJpushAction();

  private LoginPresenterSaveJpushAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    LoginSmsPresenter.markJpushRegistered((Base) o);
  }
}
