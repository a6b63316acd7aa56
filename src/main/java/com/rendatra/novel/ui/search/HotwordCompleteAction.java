/*
 * Stateless completion callback for the hot-word request. Its shared instance calls
 * HotwordPresenter.onLoadComplete, a static method with an empty body.
 */
package com.rendatra.novel.ui.search;

import rx.functions.Action0;

final class HotwordCompleteAction implements Action0 {
  private static final HotwordCompleteAction INSTANCE = new HotwordCompleteAction();

  private HotwordCompleteAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    HotwordPresenter.onLoadComplete();
  }
}
