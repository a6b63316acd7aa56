/*
 * Action1 adapter that casts each emitted value to Integer and passes it to onSexSaved on the held
 * HobbyPresenter.
 */
package com.rendatra.novel.ui.user.data;

import rx.functions.Action1;

final class IntegerAction implements Action1 {
  private final HobbyPresenter target;

  private IntegerAction(HobbyPresenter target) {
    this.target = target;
  }

  public static Action1 create(HobbyPresenter target) {
    return new IntegerAction(target);
  }

  @Override
  public void call(Object value) {
    target.onSexSaved((Integer) value);
  }
}
