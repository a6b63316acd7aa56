/*
 * Callback bound to one presenter that casts each emitted value to Base and passes it to that
 * presenter's onRequestSuccess.
 */
package com.rendatra.novel.ui.main;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseHandlerE implements Action1 {
  private final MainPresenter presenter;

  private BaseHandlerE(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object value) {
    presenter.onRequestSuccess((Base) value);
  }

  public static Action1 create(MainPresenter presenter) {
    return new BaseHandlerE(presenter); 
  }
}
