/*
 * A parameterless action bound to one BookCityPresenter. Every call runs presenter.onRewardError
 * and nothing else.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action0;

final class RefreshDoneAction implements Action0 {
  private final BookCityPresenter presenter;

  private RefreshDoneAction(BookCityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(BookCityPresenter presenter) {
    return new RefreshDoneAction(presenter);
  }

  @Override
  public void call() {
    presenter.onRewardError();
  }
}
