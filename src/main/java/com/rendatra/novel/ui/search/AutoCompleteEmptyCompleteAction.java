/*
 * Stateless completion callback for keyword searches. searchKeywords passes its one shared
 * instance to subscribe, and it forwards each completion to AutoCompletePresenter.onEmptyComplete.
 */
package com.rendatra.novel.ui.search;

import rx.functions.Action0;

final class AutoCompleteEmptyCompleteAction implements Action0 {
  private static final AutoCompleteEmptyCompleteAction INSTANCE = new AutoCompleteEmptyCompleteAction();

  private AutoCompleteEmptyCompleteAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    AutoCompletePresenter.onEmptyComplete();
  }
}
