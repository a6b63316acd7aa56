/*
 * Singleton onNext callback for the report request in MoreBookChoicePresenter.requestBooks; each
 * item is cast to Base and passed to logResponse, which logs the nested result's message and code.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseResultLogAction implements Action1 {
  private static final BaseResultLogAction INSTANCE = new BaseResultLogAction();

  private BaseResultLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override @SuppressWarnings("unchecked") public void call(Object o) {
    MoreBookChoicePresenter.logResponse((Base) o);
  }
}
