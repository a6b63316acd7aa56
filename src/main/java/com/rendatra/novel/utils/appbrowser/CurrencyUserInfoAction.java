/*
 * Callback bound to one CurrencyWebActivity that casts each value to UserInfo and passes it to
 * that activity's onLoginSuccess.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.service.entity.user.UserInfo;

import rx.functions.Action1;

final class CurrencyUserInfoAction implements Action1 {

  private final CurrencyWebActivity activity;

  private CurrencyUserInfoAction(CurrencyWebActivity activity) {
    this.activity = activity;
  }

  /**
   * A value of another type throws ClassCastException before the activity is reached.
   */
  @Override public void call(Object p1) {
    activity.onLoginSuccess((UserInfo) p1);
  }

  public static Action1 of(CurrencyWebActivity activity) {
    return new CurrencyUserInfoAction(activity);
  }

}
