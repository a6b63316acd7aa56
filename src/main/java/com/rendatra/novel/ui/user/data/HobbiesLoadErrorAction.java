/*
 * Rx error callback bound to one HobbyPresenter. call casts the emitted value to Throwable and
 * hands it to onLoadHobbiesError; a non-Throwable value throws ClassCastException.
 */
package com.rendatra.novel.ui.user.data;

import rx.functions.Action1;

/**
 * Error callback that passes the Throwable to HobbyPresenter.
 */
final class HobbiesLoadErrorAction implements Action1 {
  private final HobbyPresenter target;

  private HobbiesLoadErrorAction(HobbyPresenter target) {
    this.target = target;
  }

  public static Action1 create(HobbyPresenter target) {
    return new HobbiesLoadErrorAction(target);
  }

  @Override
  public void call(Object value) {
    target.onLoadHobbiesError((Throwable) value);
  }
}
