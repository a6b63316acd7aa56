/*
 * Rx error callback bound to one ReaderPresenter. Each failure is cast to Throwable and passed to
 * that presenter's onErrorLoad.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class ThrowableHandlerAction implements Action1 {
  private final ReaderPresenter presenter;

  private ThrowableHandlerAction(ReaderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ReaderPresenter presenter) {
    return new ThrowableHandlerAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onErrorLoad((Throwable) o);
  }
}
