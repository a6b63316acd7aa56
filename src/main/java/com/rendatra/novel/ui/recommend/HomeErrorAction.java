/*
 * Action0 adapter that lets an Rx chain notify one BookCityPresenter, bound through create,
 * without passing a value.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action0;

/**
 * No-argument Rx callback that calls presenter.onHomeError when invoked.
 */
final class HomeErrorAction implements Action0 {
  private final BookCityPresenter presenter;

  private HomeErrorAction(BookCityPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Each call returns a new instance that holds the given presenter.
   */
  public static Action0 create(BookCityPresenter presenter) {
    return new HomeErrorAction(presenter);
  }

  @Override
  public void call() {
    presenter.onHomeError();
  }
}
