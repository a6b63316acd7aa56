/*
 * onError callback for the category request in loadSignInfo; it passes the failure to
 * onBookCityError, which stops the refresh indicator and hides the dialog without showing any
 * message.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class MoreClassifyErrorAction implements Action1 {
  private final MoreClassifyPresenter presenter;

  private MoreClassifyErrorAction(MoreClassifyPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MoreClassifyPresenter presenter) {
    return new MoreClassifyErrorAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onBookCityError((Throwable) o);
  }
}
