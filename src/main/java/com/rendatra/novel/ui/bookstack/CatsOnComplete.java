/*
 * Rx Action0 that passes the completion of the cats request to onCatsComplete on the presenter it
 * was created with.
 */
package com.rendatra.novel.ui.bookstack;

import rx.functions.Action0;

final class CatsOnComplete implements Action0 {
  @Override
  public void call() {
    presenter.onCatsComplete();
  }

  private CatsOnComplete(CatsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(CatsPresenter presenter) {
    return new CatsOnComplete(presenter);
  }

  private final CatsPresenter presenter;
}
