/*
 * Stateless error callback passing each Throwable to CurrencyWebActivity.ignoreError, the same
 * call CurrencyErrorHandler makes; one instance is shared.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class CurrencyThrowableAction implements Action1 {
  private CurrencyThrowableAction() {
  }

  @Override public void call(Object p1) {
    CurrencyWebActivity.ignoreError((Throwable) p1);
  }

  private static final CurrencyThrowableAction INSTANCE = new CurrencyThrowableAction();

  public static Action1 instance() {
    return INSTANCE;
  }

}
