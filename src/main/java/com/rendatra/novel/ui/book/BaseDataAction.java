/*
 * Stateless singleton onNext callback for MoreBookChoicePresenter.loadIntegral: each emitted item
 * is cast to Base and handed to ignoreBase, which discards it.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseDataAction implements Action1 {
  private static final BaseDataAction INSTANCE = new BaseDataAction();

  private BaseDataAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object o) {
    MoreBookChoicePresenter.ignoreBase((Base) o);
  }
}
