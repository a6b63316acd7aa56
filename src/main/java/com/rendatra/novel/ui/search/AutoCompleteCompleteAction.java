/*
 * Stateless completion callback for the initial autocomplete request. Its one shared instance
 * forwards each completion to AutoCompletePresenter.onSearchComplete.
 */
package com.rendatra.novel.ui.search;

import rx.functions.Action0;

final class AutoCompleteCompleteAction implements Action0 {
  private static final AutoCompleteCompleteAction INSTANCE = new AutoCompleteCompleteAction();

  private AutoCompleteCompleteAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    AutoCompletePresenter.onSearchComplete();
  }
}
