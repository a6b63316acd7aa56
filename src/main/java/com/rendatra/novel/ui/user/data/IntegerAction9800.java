package com.rendatra.novel.ui.user.data;

import rx.functions.Action1;

/**
 * Passes the emitted Integer to HobbyPresenter. A non-Integer value throws
 * ClassCastException.
 */
final class IntegerAction9800 implements Action1 {
  private final HobbyPresenter target;

  private IntegerAction9800(HobbyPresenter target) {
    this.target = target;
  }

  public static Action1 create(HobbyPresenter target) {
    return new IntegerAction9800(target);
  }

  @Override
  public void call(Object value) {
    target.onSexLoaded((Integer) value);
  }
}
