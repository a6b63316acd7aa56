/*
 * Error callback bound to one bind-phone presenter; call casts to Throwable and passes it to
 * onSmsError, which hides the dialog and shows the message.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class SmsErrorAction implements Action1 {
  private final LoginBindPhonePresenter presenter;

  private SmsErrorAction(LoginBindPhonePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginBindPhonePresenter presenter) {
    return new SmsErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onSmsError((Throwable) o);
  }
}
