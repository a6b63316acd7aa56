/*
 * RxJava error callback that casts the received object to Throwable and hands it to
 * onHotBooksError on the presenter it was created with.
 */
package com.rendatra.novel.ui.comment;

import rx.functions.Action1;

final class FailureAction implements Action1 {
  private final HotFragmentPresenter presenter;

  private FailureAction(HotFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(HotFragmentPresenter presenter) {
    return new FailureAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.onHotBooksError((Throwable) error);
  }
}
