/*
 * Stateless error callback that casts its value to Throwable and passes it to
 * CurrencyWebActivity.ignoreAliyunError, through one shared instance.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class CurrencyErrorAction implements Action1 {
  private CurrencyErrorAction() {
  }

  @Override public void call(Object p1) {
    CurrencyWebActivity.ignoreAliyunError((Throwable) p1);
  }

  private static final CurrencyErrorAction INSTANCE = new CurrencyErrorAction();

  public static Action1 instance() {
    return INSTANCE;
  }
}
