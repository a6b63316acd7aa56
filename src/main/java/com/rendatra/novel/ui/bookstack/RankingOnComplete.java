/*
 * Rx Action0 that passes the completion of the ranking request to onRangeComplete on the presenter
 * it was created with.
 */
package com.rendatra.novel.ui.bookstack;

import rx.functions.Action0;

final class RankingOnComplete implements Action0 {
  @Override
  public void call() {
    presenter.onRangeComplete();
  }

  private RankingOnComplete(RankingLstPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(RankingLstPresenter presenter) {
    return new RankingOnComplete(presenter);
  }

  private final RankingLstPresenter presenter;
}
