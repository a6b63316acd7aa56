/*
 * Error callback for loadHotWords, bound to one presenter. Each Throwable goes to that presenter's
 * onLoadError, which does not inspect the error and only calls the view's getRecyclerView.
 */
package com.rendatra.novel.ui.search;

import rx.functions.Action1;

final class HotwordErrorAction implements Action1<Throwable> {
  private final HotwordPresenter presenter;

  private HotwordErrorAction(HotwordPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(HotwordPresenter presenter) {
    return new HotwordErrorAction(presenter);
  }

  @Override
  public void call(Throwable throwable) {
    presenter.onLoadError(throwable);
  }
}
