/*
 * Shared, stateless success callback for fetchAd that casts each emitted object to ADConfig and
 * hands it to LoginActivityPresenter.saveAd, which keeps only non-null configs.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.entity.ADConfig;

import rx.functions.Action1;

final class AdSuccessAction implements Action1 {
  private static final AdSuccessAction INSTANCE = new AdSuccessAction();

  private AdSuccessAction() {
  }

  public static Action1 get() {
    return INSTANCE;
  }

  @Override
  public void call(Object result) {
    LoginActivityPresenter.saveAd((ADConfig) result);
  }
}
