/*
 * Shared singleton error callback for the ad-config request; call casts to Throwable and hands it
 * to ignoreRequestError, which discards it.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class IgnoreRequestErrorAction implements Action1 {
  private static final Action1 INSTANCE = new IgnoreRequestErrorAction();

  private IgnoreRequestErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    LoginFragmentPresenter.ignoreRequestError((Throwable) o);
  }
}
