/*
 * RxJava success callback bound to one presenter: each emitted object is cast to Base, so any
 * other type throws ClassCastException, and is then passed to onHotBooksLoaded.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class SuccessAction implements Action1 {
  private final HotFragmentPresenter presenter;

  private SuccessAction(HotFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(HotFragmentPresenter presenter) {
    return new SuccessAction(presenter);
  }

  @Override
  public void call(Object result) {
    presenter.onHotBooksLoaded((Base) result);
  }
}
