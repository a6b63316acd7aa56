/*
 * Shared, stateless completion callback for fetchAd that just calls
 * LoginActivityPresenter.onAdComplete.
 */
package com.rendatra.novel.ui.user.login;

import rx.functions.Action0;

final class AdCompleteAction implements Action0 {
  private static final AdCompleteAction INSTANCE = new AdCompleteAction();

  private AdCompleteAction() {
  }

  public static Action0 get() {
    return INSTANCE;
  }

  @Override
  public void call() {
    LoginActivityPresenter.onAdComplete();
  }
}
