/*
 * Rx error callback bound to one HobbyPresenter. call casts the emitted value to Throwable and
 * hands it to onSubmitError; a non-Throwable value throws ClassCastException.
 */
package com.rendatra.novel.ui.user.data;

import rx.functions.Action1;

/**
 * Error callback that passes the Throwable to HobbyPresenter.
 */
final class HobbySubmitErrorAction implements Action1 {
  private final HobbyPresenter target;

  private HobbySubmitErrorAction(HobbyPresenter target) {
    this.target = target;
  }

  public static Action1 create(HobbyPresenter target) {
    return new HobbySubmitErrorAction(target);
  }

  @Override
  public void call(Object value) {
    target.onSubmitError((Throwable) value);
  }
}
