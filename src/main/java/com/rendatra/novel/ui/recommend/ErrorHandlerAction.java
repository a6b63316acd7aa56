/*
 * An Action1 tied to one BookCityPresenter. It casts each argument to Throwable and delivers it to
 * presenter.onPopuError, so any non-null argument of another type throws ClassCastException.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action1;

final class ErrorHandlerAction implements Action1 {
  private final BookCityPresenter presenter;

  private ErrorHandlerAction(BookCityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BookCityPresenter presenter) {
    return new ErrorHandlerAction(presenter);
  }

  @Override
  public void call(Object p0) {
    presenter.onPopuError((Throwable) p0);
  }
}
