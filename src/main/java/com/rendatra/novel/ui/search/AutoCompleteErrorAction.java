/*
 * Stateless error callback for keyword searches. The shared instance passes each Throwable to the
 * static AutoCompletePresenter.ignoreSearchError, not to a presenter instance.
 */
package com.rendatra.novel.ui.search;

import rx.functions.Action1;

final class AutoCompleteErrorAction implements Action1<Throwable> {
  private static final AutoCompleteErrorAction INSTANCE = new AutoCompleteErrorAction();

  private AutoCompleteErrorAction() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable throwable) {
    AutoCompletePresenter.ignoreSearchError(throwable);
  }
}
