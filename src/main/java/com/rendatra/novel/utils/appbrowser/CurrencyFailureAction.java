/*
 * Error callback bound to one CurrencyWebActivity that passes each Throwable to that activity's
 * onLoginError.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class CurrencyFailureAction implements Action1 {

  private final CurrencyWebActivity activity;

  private CurrencyFailureAction(CurrencyWebActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object p1) {
    activity.onLoginError((Throwable) p1);
  }

  /**
   * A new object per call, since each one holds its own activity.
   */
  public static Action1 of(CurrencyWebActivity activity) {
    return new CurrencyFailureAction(activity);
  }

}
