/*
 * An Action1 bound to one MainPresenter. It casts each emitted value to Throwable and forwards it
 * to that presenter's handleVersionError, so a non-Throwable value fails with ClassCastException.
 */
package com.rendatra.novel.ui.main;

final class ErrorHandlerAction implements rx.functions.Action1 {
  private final MainPresenter presenter;

  private ErrorHandlerAction(MainPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(MainPresenter presenter) {
    return new ErrorHandlerAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.handleVersionError((Throwable) value);
  }
}
