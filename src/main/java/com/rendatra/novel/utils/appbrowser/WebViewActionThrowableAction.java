/*
 * Error callback bound to one WebViewActionActivity that passes each Throwable to that activity's
 * onLoginError.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class WebViewActionThrowableAction implements Action1 {

  private final WebViewActionActivity activity;

  private WebViewActionThrowableAction(WebViewActionActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object p1) {
    activity.onLoginError((Throwable) p1);
  }

  /**
   * Each call makes a new object, since each one holds its own activity.
   */
  public static Action1 of(WebViewActionActivity activity) {
    return new WebViewActionThrowableAction(activity);
  }

}
