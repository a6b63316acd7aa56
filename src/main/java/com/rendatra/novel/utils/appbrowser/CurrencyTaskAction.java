/*
 * OnSubscribe bound to one CurrencyWebActivity: each subscription to an Observable built from it
 * hands the new Subscriber to the activity's requestVideoAd.
 */
package com.rendatra.novel.utils.appbrowser;

final class CurrencyTaskAction implements rx.Observable.OnSubscribe {

  private final CurrencyWebActivity activity;

  private CurrencyTaskAction(CurrencyWebActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object p1) {
    activity.requestVideoAd((rx.Subscriber) p1);
  }

  public static rx.Observable.OnSubscribe of(CurrencyWebActivity activity) {
    return new CurrencyTaskAction(activity);
  }

}
