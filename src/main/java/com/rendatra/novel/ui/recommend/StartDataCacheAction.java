/*
 * Rx callback bound by create to one BookCityPresenter; each emitted value is cast to Base and
 * passed to cacheStartData, with a new action made on each create call.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class StartDataCacheAction implements Action1 {
  private final BookCityPresenter presenter;

  private StartDataCacheAction(BookCityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BookCityPresenter presenter) {
    return new StartDataCacheAction(presenter);
  }

  @Override
  public void call(Object p0) {
    presenter.cacheStartData((Base) p0);
  }
}
