/*
 * Success callback for the initial autocomplete load. It keeps the presenter passed to create and
 * hands each AutoComplete result to showInitialKeywords, which displays the keywords through the
 * fragment's showRelatedWords.
 */
package com.rendatra.novel.ui.search;

import com.x.service.entity.AutoComplete;

import rx.functions.Action1;

final class AutoCompleteSuccessAction implements Action1<AutoComplete> {
  private final AutoCompletePresenter presenter;

  private AutoCompleteSuccessAction(AutoCompletePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<AutoComplete> create(
      AutoCompletePresenter presenter) {
    return new AutoCompleteSuccessAction(presenter);
  }

  @Override
  public void call(AutoComplete result) {
    presenter.showInitialKeywords(result);
  }
}
