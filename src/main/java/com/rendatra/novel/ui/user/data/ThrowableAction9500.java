package com.rendatra.novel.ui.user.data;

import rx.functions.Action1;

/**
 * Error callback that passes the Throwable to HobbyPresenter.
 */
final class ThrowableAction9500 implements Action1 {
  private final HobbyPresenter target;

  private ThrowableAction9500(HobbyPresenter target) {
    this.target = target;
  }

  public static Action1 create(HobbyPresenter target) {
    return new ThrowableAction9500(target);
  }

  @Override
  public void call(Object value) {
    target.onLoadHobbiesError((Throwable) value);
  }
}
