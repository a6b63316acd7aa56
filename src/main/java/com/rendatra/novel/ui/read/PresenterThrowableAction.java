/*
 * Rx error callback bound to one ReaderPresenter. Each failure is cast to Throwable and passed to
 * that presenter's onLoadError.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class PresenterThrowableAction implements Action1 {
  private final ReaderPresenter presenter;

  private PresenterThrowableAction(ReaderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ReaderPresenter presenter) {
    return new PresenterThrowableAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onLoadError((Throwable) o);
  }
}
