/*
 * Callback bound to one CurrencyWebActivity that casts each value to Version and passes it to that
 * activity's handleVersion.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.service.entity.Version;

import rx.functions.Action1;

final class CurrencyVersionAction implements Action1 {

  private final CurrencyWebActivity activity;

  private CurrencyVersionAction(CurrencyWebActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object p1) {
    activity.handleVersion((Version) p1);
  }

  /**
   * Builds a new callback per call because each one holds its activity.
   */
  public static Action1 of(CurrencyWebActivity activity) {
    return new CurrencyVersionAction(activity);
  }

}
