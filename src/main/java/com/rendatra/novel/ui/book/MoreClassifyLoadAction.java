/*
 * onNext callback for loadSignInfo: the emitted response is cast to Base of HomeBookCity and
 * forwarded to onBookCityLoaded, which shows its data and clears the refresh and loading
 * indicators.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;
import com.x.service.entity.HomeBookCity;

import rx.functions.Action1;

final class MoreClassifyLoadAction implements Action1 {
  private final MoreClassifyPresenter presenter;

  private MoreClassifyLoadAction(MoreClassifyPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MoreClassifyPresenter presenter) {
    return new MoreClassifyLoadAction(presenter);
  }

  @Override @SuppressWarnings("unchecked") public void call(Object o) {
    presenter.onBookCityLoaded((Base<HomeBookCity>) o);
  }
}
