/*
 * Adapts an RxJava error callback to one bind-phone presenter; each call casts the received object
 * to Throwable and passes it to onBindError.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class BindErrorAction implements Action1 {
  private final LoginBindPhonePresenter presenter;

  private BindErrorAction(LoginBindPhonePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginBindPhonePresenter presenter) {
    return new BindErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onBindError((Throwable) o);
  }
}
