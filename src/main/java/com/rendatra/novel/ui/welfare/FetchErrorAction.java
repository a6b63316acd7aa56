/*
 * Adapts WelfarePresenter.handleTaskListError to an RxJava Action1 so it can act as the error
 * callback of a subscription.
 */
package com.rendatra.novel.ui.welfare;

import rx.functions.Action1;

final class FetchErrorAction implements Action1 {
  private final WelfarePresenter presenter;

  private FetchErrorAction(WelfarePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WelfarePresenter presenter) {
    return new FetchErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    // The raw Object is cast to Throwable, so any other value type throws ClassCastException here.
    presenter.handleTaskListError(((Throwable) (value)));
  }
}
