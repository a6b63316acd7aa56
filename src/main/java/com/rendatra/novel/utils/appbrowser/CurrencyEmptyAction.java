/*
 * Stateless Action0 that calls CurrencyWebActivity.noopO; instance() returns one shared object
 * because there is no state.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action0;

final class CurrencyEmptyAction implements Action0 {
  private CurrencyEmptyAction() {
  }

  @Override public void call() {
    CurrencyWebActivity.noopO();
  }

  private static final CurrencyEmptyAction INSTANCE = new CurrencyEmptyAction();

  public static Action0 instance() {
    return INSTANCE;
  }
}
