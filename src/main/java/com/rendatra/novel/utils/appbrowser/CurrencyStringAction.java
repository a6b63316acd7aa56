/*
 * Callback bound to one CurrencyWebActivity that casts each value to String and passes it to that
 * activity's loadUrl.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class CurrencyStringAction implements Action1 {

  private final CurrencyWebActivity activity;

  private CurrencyStringAction(CurrencyWebActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object p1) {
    activity.loadUrl((String) p1);
  }

  public static Action1 of(CurrencyWebActivity activity) {
    return new CurrencyStringAction(activity);
  }

}
