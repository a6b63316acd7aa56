/*
 * Adapts an untyped RxJava Action1 error callback to the presenter: each emitted value is cast to
 * Throwable and passed to onLoginError.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class LoginFailureAction implements Action1 {

  private final LoginFragmentPresenter presenter;

  private LoginFailureAction(LoginFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(LoginFragmentPresenter presenter) {
    return new LoginFailureAction(presenter);
  }

  @Override
  public void call(Object p1) {
    presenter.onLoginError((Throwable) p1);
  }
}
