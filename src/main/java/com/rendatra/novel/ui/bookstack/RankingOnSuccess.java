/*
 * Rx Action1 that casts each emitted item to RangeList and passes it to onRangeLoaded. An item of
 * any other type would fail the cast.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.service.entity.RangeList;

import rx.functions.Action1;

final class RankingOnSuccess implements Action1 {
  @Override
  public void call(Object arg) {
    presenter.onRangeLoaded((RangeList)arg);
  }

  private RankingOnSuccess(RankingLstPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RankingLstPresenter presenter) {
    return new RankingOnSuccess(presenter);
  }

  private final RankingLstPresenter presenter;
}
