package com.rendatra.novel.ui.recommend;

import rx.functions.Action0;

/**
 * No-argument Rx callback that calls presenter.onHomeError when invoked.
 */
final class CompletionAction2 implements Action0 {
  private final BookCityPresenter presenter;

  private CompletionAction2(BookCityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(BookCityPresenter presenter) {
    return new CompletionAction2(presenter);
  }

  @Override
  public void call() {
    presenter.onHomeError();
  }
}
