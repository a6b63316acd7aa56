/*
 * Adapts an RxJava Action1 callback to HobbyPresenter: each emitted value is cast to Base and
 * passed to onSubmitResult on the held presenter.
 */
package com.rendatra.novel.ui.user.data;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseAction implements Action1 {
  private final HobbyPresenter target;

  private BaseAction(HobbyPresenter target) {
    this.target = target;
  }

  public static Action1 create(HobbyPresenter target) {
    return new BaseAction(target);
  }

  @Override
  public void call(Object value) {
    target.onSubmitResult((Base) value);
  }
}
