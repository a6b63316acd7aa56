/*
 * Success callback for requestSearchTag. It passes each Base response to onSearchTagLoaded on the
 * bound presenter, which adds the page's books to the activity and sets loadMoreEnabled.
 */
package com.rendatra.novel.ui.search;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class SearchTagSuccessAction implements Action1<Base> {
  private final SearchTagPresenter presenter;

  private SearchTagSuccessAction(SearchTagPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Base> create(
      SearchTagPresenter presenter) {
    return new SearchTagSuccessAction(presenter);
  }

  @Override
  public void call(Base result) {
    presenter.onSearchTagLoaded(result);
  }
}
