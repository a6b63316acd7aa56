/*
 * Error callback bound to one login presenter; call casts to Throwable and passes it to
 * onSmsError, which hides the dialog and shows the message.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class SmsErrorHandlerAction implements Action1 {
  private final LoginFragmentPresenter presenter;

  private SmsErrorHandlerAction(LoginFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginFragmentPresenter presenter) {
    return new SmsErrorHandlerAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onSmsError((Throwable) o);
  }
}
