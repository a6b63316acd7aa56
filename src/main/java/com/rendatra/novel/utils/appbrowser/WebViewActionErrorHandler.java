/*
 * Stateless error callback that casts its value to Throwable and passes it to
 * WebViewActionActivity.ignoreSignError, using one shared instance.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class WebViewActionErrorHandler implements Action1 {
  private WebViewActionErrorHandler() {
  }

  @Override public void call(Object p1) {
    WebViewActionActivity.ignoreSignError((Throwable) p1);
  }

  private static final WebViewActionErrorHandler INSTANCE = new WebViewActionErrorHandler();

  public static Action1 instance() {
    return INSTANCE;
  }

}
