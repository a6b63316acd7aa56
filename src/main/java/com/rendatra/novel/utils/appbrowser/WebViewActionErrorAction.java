/*
 * Stateless error callback that casts its value to Throwable and passes it to
 * WebViewActionActivity.logIgnoredError, using one shared instance.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class WebViewActionErrorAction implements Action1 {
  private WebViewActionErrorAction() {
  }

  @Override public void call(Object p1) {
    WebViewActionActivity.logIgnoredError((Throwable) p1);
  }

  private static final WebViewActionErrorAction INSTANCE = new WebViewActionErrorAction();

  public static Action1 instance() {
    return INSTANCE;
  }

}
