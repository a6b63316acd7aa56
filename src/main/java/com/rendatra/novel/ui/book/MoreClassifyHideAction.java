/*
 * Completion callback for the category request; when that stream completes it calls hideLoading,
 * which stops refreshing and hides the loading dialog.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class MoreClassifyHideAction implements Action0 {
  private final MoreClassifyPresenter presenter;

  private MoreClassifyHideAction(MoreClassifyPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(MoreClassifyPresenter presenter) {
    return new MoreClassifyHideAction(presenter);
  }

  @Override public void call() {
    presenter.hideLoading();
  }
}
