/*
 * Completion callback for the recommendation request. It holds one SearchPresenter and calls its
 * onComplete, which hides the loading dialog after the stream ends without error.
 */
package com.rendatra.novel.ui.search;

import rx.functions.Action0;

final class SearchRecommendCompleteAction implements Action0 {
  private final SearchPresenter presenter;

  private SearchRecommendCompleteAction(SearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SearchPresenter presenter) {
    return new SearchRecommendCompleteAction(presenter);
  }

  @Override
  public void call() {
    presenter.onComplete();
  }
}
