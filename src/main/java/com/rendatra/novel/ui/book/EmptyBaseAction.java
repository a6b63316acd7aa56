/*
 * Singleton onNext callback for the report request in MoreClassifyPresenter.loadBookList; each
 * result is cast to Base and passed to logResponse, which logs the nested message and error code.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class EmptyBaseAction implements Action1 {
  private static final EmptyBaseAction INSTANCE = new EmptyBaseAction();

  private EmptyBaseAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override @SuppressWarnings("unchecked") public void call(Object o) {
    MoreClassifyPresenter.logResponse((Base) o);
  }
}
