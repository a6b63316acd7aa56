/*
 * Completion callback for requestSearchTag. It holds one SearchTagPresenter and calls
 * onLoadComplete, which hides the loading dialog once the page request finishes without error.
 */
package com.rendatra.novel.ui.search;

import rx.functions.Action0;

final class SearchTagCompleteAction implements Action0 {
  private final SearchTagPresenter presenter;

  private SearchTagCompleteAction(SearchTagPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SearchTagPresenter presenter) {
    return new SearchTagCompleteAction(presenter);
  }

  @Override
  public void call() {
    presenter.onLoadComplete();
  }
}
