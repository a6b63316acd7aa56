/*
 * Error callback for loadRecommend. It passes each Throwable to the bound presenter's
 * onRecommendError, which shows a network message when the device is offline and hides the loading
 * dialog.
 */
package com.rendatra.novel.ui.search;

import rx.functions.Action1;

final class SearchRecommendErrorAction implements Action1<Throwable> {
  private final SearchPresenter presenter;

  private SearchRecommendErrorAction(SearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(SearchPresenter presenter) {
    return new SearchRecommendErrorAction(presenter);
  }

  @Override
  public void call(Throwable throwable) {
    presenter.onRecommendError(throwable);
  }
}
