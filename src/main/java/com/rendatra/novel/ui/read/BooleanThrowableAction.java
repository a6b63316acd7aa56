/*
 * Rx error callback that keeps the inShelf flag given to create. On failure it passes that flag,
 * together with the Throwable, to the presenter's onShelfAddFailed, so the handler gets the value
 * captured when the subscription was built.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class BooleanThrowableAction implements Action1 {
  private final ReaderPresenter presenter;
  private final boolean inShelf;

  private BooleanThrowableAction(ReaderPresenter presenter, boolean inShelf) {
    this.presenter = presenter;
    this.inShelf = inShelf;
  }

  public static Action1 create(ReaderPresenter presenter, boolean inShelf) {
    return new BooleanThrowableAction(presenter, inShelf);
  }

  @Override
  public void call(Object o) {
    presenter.onShelfAddFailed(inShelf, (Throwable) o);
  }
}
