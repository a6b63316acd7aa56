/*
 * Stateless callback that casts each value to Base and passes it to
 * WebViewActionActivity.markJpushIdRegistered.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class WebViewActionResultAction implements Action1 {
  private WebViewActionResultAction() {
  }

  @Override public void call(Object p1) {
    // A non-Base value throws ClassCastException here; null passes the cast.
    WebViewActionActivity.markJpushIdRegistered((Base) p1);
  }

  private static final WebViewActionResultAction INSTANCE = new WebViewActionResultAction();

  public static Action1 instance() {
    return INSTANCE;
  }

}
