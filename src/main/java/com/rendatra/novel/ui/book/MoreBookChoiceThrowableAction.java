/*
 * onError callback for the reward-points request in MoreBookChoicePresenter.loadIntegral; it hands
 * the Throwable to hideLoadingOnError so the loading dialog is dismissed when the request fails.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class MoreBookChoiceThrowableAction implements Action1 {
  private final MoreBookChoicePresenter presenter;

  private MoreBookChoiceThrowableAction(MoreBookChoicePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MoreBookChoicePresenter presenter) {
    return new MoreBookChoiceThrowableAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.hideLoadingOnError((Throwable) o);
  }
}
