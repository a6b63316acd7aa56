/*
 * Rx error callback. of binds a LoginFragmentPresenter, and call casts each emitted value to
 * Throwable and passes it to onThirdPartyError; other types throw ClassCastException.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class ThirdPartyLoginErrorAction implements Action1 {

  private final LoginFragmentPresenter presenter;

  private ThirdPartyLoginErrorAction(LoginFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(LoginFragmentPresenter presenter) {
    return new ThirdPartyLoginErrorAction(presenter);
  }

  @Override
  public void call(Object p1) {
    presenter.onThirdPartyError((Throwable) p1);
  }
}
