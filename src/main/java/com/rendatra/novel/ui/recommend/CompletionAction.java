/*
 * A parameterless RxJava action bound to one BookCityPresenter. Each call invokes
 * presenter.onVideoError, so it fits callbacks that carry no value.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action0;

final class CompletionAction implements Action0 {
  private final BookCityPresenter presenter;

  private CompletionAction(BookCityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(BookCityPresenter presenter) {
    return new CompletionAction(presenter);
  }

  @Override
  public void call() {
    presenter.onVideoError();
  }
}
