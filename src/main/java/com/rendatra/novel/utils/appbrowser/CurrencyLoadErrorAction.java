/*
 * Stateless error callback that casts its value to Throwable and hands it to
 * CurrencyWebActivity.ignoreVideoError, using one shared instance.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class CurrencyLoadErrorAction implements Action1 {
  private CurrencyLoadErrorAction() {
  }

  @Override public void call(Object p1) {
    CurrencyWebActivity.ignoreVideoError((Throwable) p1);
  }

  private static final CurrencyLoadErrorAction INSTANCE = new CurrencyLoadErrorAction();

  public static Action1 instance() {
    return INSTANCE;
  }
}
