/*
 * Rx no-argument callback that calls addToShelf on its presenter with the inShelf flag fixed at
 * create time. Action0 receives no item, so that flag is the only input.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class BooleanVoidAction implements Action0 {
  private final ReaderPresenter presenter;
  private final boolean inShelf;

  private BooleanVoidAction(ReaderPresenter presenter, boolean inShelf) {
    this.presenter = presenter;
    this.inShelf = inShelf;
  }

  public static Action0 create(ReaderPresenter presenter, boolean inShelf) {
    return new BooleanVoidAction(presenter, inShelf);
  }

  @Override
  public void call() {
    presenter.addToShelf(inShelf);
  }
}
