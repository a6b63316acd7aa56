/*
 * onError callback for the book page request in loadNextPage; it passes the Throwable to
 * onBooksError on the bound presenter, which rolls back the page counter and may show a message.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class MoreBookChoiceErrorAction implements Action1 {
  private final MoreBookChoicePresenter presenter;

  private MoreBookChoiceErrorAction(MoreBookChoicePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MoreBookChoicePresenter presenter) {
    return new MoreBookChoiceErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onBooksError((Throwable) o);
  }
}
