/*
 * RxJava completion callback that calls hideLoadingAfterAdd on its BookLstFragmentPresenter when
 * the observed sequence completes.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class PresenterLoadAction implements Action0 {
  private final BookLstFragmentPresenter target;

  private PresenterLoadAction(BookLstFragmentPresenter target) {
    this.target = target;
  }

  public static Action0 create(BookLstFragmentPresenter target) {
    return new PresenterLoadAction(target);
  }

  @Override
  public void call() {
    target.hideLoadingAfterAdd();
  }
}
