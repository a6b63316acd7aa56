/*
 * Stateless callback that casts each value to Base and passes it to
 * CurrencyWebActivity.markJpushRegistered, through one shared instance.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class CurrencyResultAction implements Action1 {
  private CurrencyResultAction() {
  }

  @Override public void call(Object p1) {
    CurrencyWebActivity.markJpushRegistered((Base) p1);
  }

  private static final CurrencyResultAction INSTANCE = new CurrencyResultAction();

  public static Action1 instance() {
    return INSTANCE;
  }

}
