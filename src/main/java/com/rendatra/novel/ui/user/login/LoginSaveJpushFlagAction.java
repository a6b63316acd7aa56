/*
 * Shared singleton success callback; call casts the emitted Base and passes it to
 * LoginFragmentPresenter.saveJpushFlag, which sets the jpushid flag to true.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class LoginSaveJpushFlagAction implements Action1 {
  private static final Action1 INSTANCE = new LoginSaveJpushFlagAction();

  private LoginSaveJpushFlagAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    LoginFragmentPresenter.saveJpushFlag((Base) o);
  }
}
