/*
 * Stateless error callback passing each Throwable to CurrencyWebActivity.ignoreError, the same
 * call CurrencyThrowableAction makes; one shared instance is reused.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class CurrencyErrorHandler implements Action1 {
  private CurrencyErrorHandler() {
  }

  @Override public void call(Object p1) {
    CurrencyWebActivity.ignoreError((Throwable) p1);
  }

  private static final CurrencyErrorHandler INSTANCE = new CurrencyErrorHandler();

  public static Action1 instance() {
    return INSTANCE;
  }

}
