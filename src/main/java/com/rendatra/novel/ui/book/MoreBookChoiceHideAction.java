/*
 * Completion callback for the reward-points request in loadIntegral; once that stream completes it
 * calls hideLoading on the bound presenter to dismiss the loading dialog.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class MoreBookChoiceHideAction implements Action0 {
  private final MoreBookChoicePresenter presenter;

  private MoreBookChoiceHideAction(MoreBookChoicePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(MoreBookChoicePresenter presenter) {
    return new MoreBookChoiceHideAction(presenter);
  }

  @Override public void call() {
    presenter.hideLoading();
  }
}
