/*
 * Shared singleton success callback; call casts the emitted object to Base and passes it to
 * LoginBindPhonePresenter.markJpushRegistered, which sets the jpushid flag to true.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BindPhoneSaveJpushFlagAction implements Action1 {
  private static final Action1 INSTANCE = new BindPhoneSaveJpushFlagAction();

  private BindPhoneSaveJpushFlagAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    LoginBindPhonePresenter.markJpushRegistered((Base) o);
  }
}
