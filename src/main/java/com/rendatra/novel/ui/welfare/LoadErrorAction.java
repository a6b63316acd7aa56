/*
 * Adapts WelfarePresenter.handleSignListError to an RxJava Action1 for use as an error callback.
 */
package com.rendatra.novel.ui.welfare;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {
  private final WelfarePresenter presenter;

  private LoadErrorAction(WelfarePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WelfarePresenter presenter) {
    return new LoadErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    // The emitted Object is cast to Throwable, so a value of another type throws
    // ClassCastException.
    presenter.handleSignListError(((Throwable) (value)));
  }
}
