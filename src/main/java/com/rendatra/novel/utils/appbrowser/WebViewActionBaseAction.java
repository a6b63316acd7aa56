/*
 * Callback bound to one WebViewActionActivity that casts each value to Base and passes it to that
 * activity's applyShareCopy.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class WebViewActionBaseAction implements Action1 {
  private final WebViewActionActivity activity;
  private WebViewActionBaseAction(WebViewActionActivity activity) {
    this.activity = activity;
  }

  /**
   * A non-Base value throws ClassCastException here; null passes the cast.
   */
  @Override public void call(Object p1) {
    activity.applyShareCopy((Base) p1);
  }

  public static Action1 of(WebViewActionActivity activity) {
    return new WebViewActionBaseAction(activity);
  }

}
