/*
 * Stateless RxJava callback, kept as one shared instance, that casts each emitted item to Base and
 * passes it to BookLstFragmentPresenter.logResponse.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseEntityAction implements Action1 {
  private static final BaseEntityAction INSTANCE = new BaseEntityAction();

  private BaseEntityAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object p0) {
    BookLstFragmentPresenter.logResponse((Base) p0);
  }
}
