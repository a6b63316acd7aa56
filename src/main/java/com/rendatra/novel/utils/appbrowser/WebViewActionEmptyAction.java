/*
 * Stateless Action0 that calls WebViewActionActivity.noOp; instance() returns one shared object
 * because there is no state.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action0;

final class WebViewActionEmptyAction implements Action0 {
  private WebViewActionEmptyAction() {
  }

  @Override public void call() {
    WebViewActionActivity.noOp();
  }

  private static final WebViewActionEmptyAction INSTANCE = new WebViewActionEmptyAction();

  public static Action0 instance() {
    return INSTANCE;
  }

}
