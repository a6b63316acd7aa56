/*
 * Rx completion callback that calls onPageFinished on the BookLstFragmentPresenter given to
 * create; each create builds a new action bound to that presenter.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class PageFinishedAction implements Action0 {
  private final BookLstFragmentPresenter target;

  private PageFinishedAction(BookLstFragmentPresenter target) {
    this.target = target;
  }

  public static Action0 create(BookLstFragmentPresenter target) {
    return new PageFinishedAction(target);
  }

  @Override
  public void call() {
    target.onPageFinished();
  }
}
