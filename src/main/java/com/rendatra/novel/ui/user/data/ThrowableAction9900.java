package com.rendatra.novel.ui.user.data;

import rx.functions.Action1;

/**
 * Error callback that passes the Throwable to HobbyPresenter.
 */
final class ThrowableAction9900 implements Action1 {
  private final HobbyPresenter target;

  private ThrowableAction9900(HobbyPresenter target) {
    this.target = target;
  }

  public static Action1 create(HobbyPresenter target) {
    return new ThrowableAction9900(target);
  }

  @Override
  public void call(Object value) {
    target.onSexSaveError((Throwable) value);
  }
}
