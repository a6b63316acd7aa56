/*
 * Stateless error callback that casts its value to Throwable and passes it to
 * WebViewActionPresenter.handleError, through one shared instance.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {
  private ThrowableLogAction() {
  }

  @Override public void call(Object p1) {
    WebViewActionPresenter.handleError((Throwable) p1);
  }

  private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

  public static Action1 instance() {
    return INSTANCE;
  }
}
