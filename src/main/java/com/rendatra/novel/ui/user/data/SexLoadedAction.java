package com.rendatra.novel.ui.user.data;

import rx.functions.Action1;

/**
 * Passes the emitted Integer to HobbyPresenter. A non-Integer value throws
 * ClassCastException.
 */
final class SexLoadedAction implements Action1 {
  private final HobbyPresenter target;

  private SexLoadedAction(HobbyPresenter target) {
    this.target = target;
  }

  public static Action1 create(HobbyPresenter target) {
    return new SexLoadedAction(target);
  }

  @Override
  public void call(Object value) {
    target.onSexLoaded((Integer) value);
  }
}
