package com.rendatra.novel.utils.appbrowser;

final class CurrencyTaskAction implements rx.e_2.a_2 {

  private final CurrencyWebActivity activity;

  private CurrencyTaskAction(CurrencyWebActivity activity) {
    this.activity = activity;
  }

  /**
   * Casts the argument before handing it to requestVideoAd; a mismatched type throws
   * ClassCastException.
   */
  @Override public void call(Object p1) {
    activity.requestVideoAd((rx.k) p1);
  }

  public static rx.e_2.a_2 of(CurrencyWebActivity activity) {
    return new CurrencyTaskAction(activity);
  }

}
