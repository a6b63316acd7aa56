/*
 * Rx error action that casts its argument to Throwable and passes it to onTagHotError on the
 * CatTabWithPopularPresenter it was created with.
 */
package com.rendatra.novel.ui.bookstack;

import rx.functions.Action1;

final class TagHotOnError implements Action1 {
  @Override
  public void call(Object arg) {
    presenter.onTagHotError((Throwable)arg);
  }

  private TagHotOnError(CatTabWithPopularPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CatTabWithPopularPresenter presenter) {
    return new TagHotOnError(presenter);
  }

  private final CatTabWithPopularPresenter presenter;
}
