/*
 * An Action1 bound to one BookCityPresenter that casts its argument to Throwable and passes it to
 * presenter.onIntegralError. A non-null argument that is not a Throwable fails the cast.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final BookCityPresenter presenter;

  private ErrorAction(BookCityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BookCityPresenter presenter) {
    return new ErrorAction(presenter);
  }

  @Override
  public void call(Object p0) {
    presenter.onIntegralError((Throwable) p0);
  }
}
