/*
 * Singleton onError callback for the report request in MoreClassifyPresenter.loadBookList; it
 * casts the error to Throwable and passes it to ignoreError, which takes no action.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class CheckThrowableAction implements Action1 {
  private static final CheckThrowableAction INSTANCE = new CheckThrowableAction();

  private CheckThrowableAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object o) {
    MoreClassifyPresenter.ignoreError((Throwable) o);
  }
}
