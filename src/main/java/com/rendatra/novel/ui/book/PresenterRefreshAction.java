/*
 * RxJava completion callback that calls onVagueFinished on its BookLstFragmentPresenter once the
 * observed sequence completes.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class PresenterRefreshAction implements Action0 {
  private final BookLstFragmentPresenter target;

  private PresenterRefreshAction(BookLstFragmentPresenter target) {
    this.target = target;
  }

  public static Action0 create(BookLstFragmentPresenter target) {
    return new PresenterRefreshAction(target);
  }

  @Override
  public void call() {
    target.onVagueFinished();
  }
}
