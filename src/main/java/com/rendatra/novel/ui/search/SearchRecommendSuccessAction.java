/*
 * Success callback for loadRecommend. It keeps one SearchPresenter and hands each
 * SearchRecommendList to onRecommendLoaded, which caches and shows the list only when its ok flag
 * is true and then hides the dialog.
 */
package com.rendatra.novel.ui.search;

import com.x.service.entity.SearchRecommendList;

import rx.functions.Action1;

final class SearchRecommendSuccessAction implements Action1<SearchRecommendList> {
  private final SearchPresenter presenter;

  private SearchRecommendSuccessAction(SearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<SearchRecommendList> create(
          SearchPresenter presenter) {
    return new SearchRecommendSuccessAction(presenter);
  }

  @Override
  public void call(SearchRecommendList result) {
    presenter.onRecommendLoaded(result);
  }
}
