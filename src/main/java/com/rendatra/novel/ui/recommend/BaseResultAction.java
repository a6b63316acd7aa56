/*
 * An Action1 bound to one BookCityPresenter that casts each item to Base and forwards it to
 * presenter.logResponse. Any non-null item that is not a Base fails with a ClassCastException.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseResultAction implements Action1 {
  private final BookCityPresenter presenter;

  private BaseResultAction(BookCityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BookCityPresenter presenter) {
    return new BaseResultAction(presenter);
  }

  @Override
  public void call(Object p0) {
    presenter.logResponse((Base) p0);
  }
}
