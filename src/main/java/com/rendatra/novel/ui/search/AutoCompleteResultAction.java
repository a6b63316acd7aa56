/*
 * Success callback for searchKeywords. It holds the presenter that started the request and passes
 * each AutoComplete result to its showKeywords, which puts the keywords into the fragment's
 * related-word list.
 */
package com.rendatra.novel.ui.search;

import com.x.service.entity.AutoComplete;

import rx.functions.Action1;

final class AutoCompleteResultAction implements Action1<AutoComplete> {
  private final AutoCompletePresenter presenter;

  private AutoCompleteResultAction(AutoCompletePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<AutoComplete> create(AutoCompletePresenter presenter) {
    return new AutoCompleteResultAction(presenter);
  }

  @Override
  public void call(AutoComplete result) {
    presenter.showKeywords(result);
  }
}
