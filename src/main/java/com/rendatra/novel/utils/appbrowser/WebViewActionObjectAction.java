/*
 * Stateless callback that passes any value, uncast and null included, to
 * WebViewActionActivity.ignoreResult through one shared instance.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class WebViewActionObjectAction implements Action1 {
  private WebViewActionObjectAction() {
  }

  @Override public void call(Object p1) {
    WebViewActionActivity.ignoreResult(p1);
  }

  private static final WebViewActionObjectAction INSTANCE = new WebViewActionObjectAction();

  public static Action1 instance() {
    return INSTANCE;
  }

}
