/*
 * Error callback for requestSearchTag. It forwards each Throwable to the bound presenter's
 * onLoadError, which steps pageNumber back when it is above 1 and closes the dialog and the
 * refresh.
 */
package com.rendatra.novel.ui.search;

import rx.functions.Action1;

final class SearchTagErrorAction implements Action1<Throwable> {
  private final SearchTagPresenter presenter;

  private SearchTagErrorAction(SearchTagPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(SearchTagPresenter presenter) {
    return new SearchTagErrorAction(presenter);
  }

  @Override
  public void call(Throwable throwable) {
    presenter.onLoadError(throwable);
  }
}
