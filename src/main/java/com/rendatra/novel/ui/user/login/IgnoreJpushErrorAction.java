/*
 * Shared singleton error callback for the login registration-ID upload; call casts to Throwable
 * and passes it to ignoreJpushError, which discards it.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class IgnoreJpushErrorAction implements Action1 {
  private static final Action1 INSTANCE = new IgnoreJpushErrorAction();

  private IgnoreJpushErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    LoginFragmentPresenter.ignoreJpushError((Throwable) o);
  }
}
