package com.rendatra.novel.ui.user.data;

import rx.functions.Action1;

/**
 * Error callback that passes the Throwable to HobbyPresenter.
 */
final class ThrowableAction10000 implements Action1 {
  private final HobbyPresenter target;

  private ThrowableAction10000(HobbyPresenter target) {
    this.target = target;
  }

  public static Action1 create(HobbyPresenter target) {
    return new ThrowableAction10000(target);
  }

  @Override
  public void call(Object value) {
    target.onSubmitError((Throwable) value);
  }
}
