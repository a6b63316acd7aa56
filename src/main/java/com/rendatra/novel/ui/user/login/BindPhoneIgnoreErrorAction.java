/*
 * Shared singleton error callback for the bind-phone registration-ID upload; call casts to
 * Throwable and hands it to onJpushRegisterError, which discards it.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class BindPhoneIgnoreErrorAction implements Action1 {
  private static final Action1 INSTANCE = new BindPhoneIgnoreErrorAction();

  private BindPhoneIgnoreErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    LoginBindPhonePresenter.onJpushRegisterError((Throwable) o);
  }
}
