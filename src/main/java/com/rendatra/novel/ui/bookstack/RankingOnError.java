/*
 * Rx error action that casts its argument to Throwable and passes it to onRangeError on the
 * presenter it was created with.
 */
package com.rendatra.novel.ui.bookstack;

import rx.functions.Action1;

final class RankingOnError implements Action1 {
  @Override
  public void call(Object arg) {
    presenter.onRangeError((Throwable)arg);
  }

  private RankingOnError(RankingLstPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RankingLstPresenter presenter) {
    return new RankingOnError(presenter);
  }

  private final RankingLstPresenter presenter;
}
