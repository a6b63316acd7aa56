/*
 * An Action1 bound to one BookCityPresenter that casts each value to String and passes it to
 * presenter.handleAdEvent. A non-null value of another type throws ClassCastException.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action1;

final class StringResultAction implements Action1 {
  private final BookCityPresenter presenter;

  private StringResultAction(BookCityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BookCityPresenter presenter) {
    return new StringResultAction(presenter);
  }

  @Override
  public void call(Object p0) {
    presenter.handleAdEvent((String) p0);
  }
}
