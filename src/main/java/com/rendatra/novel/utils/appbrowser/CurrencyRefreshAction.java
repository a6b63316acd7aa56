/*
 * Stateless Action0 that calls CurrencyWebActivity.noopP; instance() returns one shared object
 * because nothing is stored.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action0;

final class CurrencyRefreshAction implements Action0 {
  private CurrencyRefreshAction() {
  }

  @Override public void call() {
    CurrencyWebActivity.noopP();
  }

  private static final CurrencyRefreshAction INSTANCE = new CurrencyRefreshAction();

  public static Action0 instance() {
    return INSTANCE;
  }

}
