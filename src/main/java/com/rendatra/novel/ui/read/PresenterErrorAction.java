/*
 * Rx error callback that casts the failure to Throwable and passes it to onNetworkError on its
 * bound ReaderPresenter.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1 {
  private final ReaderPresenter presenter;

  private PresenterErrorAction(ReaderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ReaderPresenter presenter) {
    return new PresenterErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onNetworkError((Throwable) o);
  }
}
