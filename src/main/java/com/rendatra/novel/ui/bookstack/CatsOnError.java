/*
 * Rx error action: casts its argument to Throwable and passes it to onCatsError on the presenter
 * it was created with.
 */
package com.rendatra.novel.ui.bookstack;

import rx.functions.Action1;

final class CatsOnError implements Action1 {
  @Override
  public void call(Object arg) {
    presenter.onCatsError((Throwable)arg);
  }

  private CatsOnError(CatsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CatsPresenter presenter) {
    return new CatsOnError(presenter);
  }

  private final CatsPresenter presenter;
}
