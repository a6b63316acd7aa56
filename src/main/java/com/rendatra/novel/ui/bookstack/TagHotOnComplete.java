/*
 * Rx Action0 that passes the completion of the hot tag request to onTagHotComplete on the
 * presenter it was created with.
 */
package com.rendatra.novel.ui.bookstack;

import rx.functions.Action0;

final class TagHotOnComplete implements Action0 {
  @Override
  public void call() {
    presenter.onTagHotComplete();
  }

  private TagHotOnComplete(CatTabWithPopularPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(CatTabWithPopularPresenter presenter) {
    return new TagHotOnComplete(presenter);
  }

  private final CatTabWithPopularPresenter presenter;
}
