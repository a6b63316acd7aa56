/*
 * Stateless error callback for the initial autocomplete load in loadData. Its single shared
 * instance forwards every Throwable to AutoCompletePresenter.ignoreInitialError, which leaves the
 * view unchanged.
 */
package com.rendatra.novel.ui.search;

import rx.functions.Action1;

final class AutoCompleteIgnoreErrorAction implements Action1<Throwable> {
  private static final AutoCompleteIgnoreErrorAction INSTANCE = new AutoCompleteIgnoreErrorAction();

  private AutoCompleteIgnoreErrorAction() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable throwable) {
    AutoCompletePresenter.ignoreInitialError(throwable);
  }
}
