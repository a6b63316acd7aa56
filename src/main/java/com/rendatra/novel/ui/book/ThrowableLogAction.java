/*
 * Singleton onError callback for the report in MoreBookChoicePresenter.requestBooks; it passes the
 * Throwable to ignoreError, whose only check takes no action.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {
  private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

  private ThrowableLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override @SuppressWarnings("unchecked") public void call(Object o) {
    MoreBookChoicePresenter.ignoreError((Throwable) o);
  }
}
