/*
 * Stateless RxJava callback that casts each value to Base and passes it to
 * CurrencyWebActivity.ignoreBaseResult.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class CurrencyBaseAction implements Action1 {
  private CurrencyBaseAction() {
  }

  @Override public void call(Object p1) {
    // A non-Base value throws ClassCastException here; null passes the cast.
    CurrencyWebActivity.ignoreBaseResult((Base) p1);
  }

  private static final CurrencyBaseAction INSTANCE = new CurrencyBaseAction();

  public static Action1 instance() {
    return INSTANCE;
  }

}
