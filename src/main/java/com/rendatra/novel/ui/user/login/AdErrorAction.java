/*
 * Shared, stateless error callback for fetchAd that casts the received object to Throwable and
 * passes it to LoginActivityPresenter.onAdError.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action1;

final class AdErrorAction implements Action1 {
  private static final AdErrorAction INSTANCE = new AdErrorAction();

  private AdErrorAction() {
  }

  public static Action1 get() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    LoginActivityPresenter.onAdError((Throwable) throwable);
  }
}
