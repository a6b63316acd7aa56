/*
 * RxJava error callback that casts the failure to Throwable and hands it to showError on its
 * BookLstFragmentPresenter.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class PresenterFailAction implements Action1 {
  private final BookLstFragmentPresenter target;

  private PresenterFailAction(BookLstFragmentPresenter target) {
    this.target = target;
  }

  public static Action1 create(BookLstFragmentPresenter target) {
    return new PresenterFailAction(target);
  }

  @Override
  public void call(Object p0) {
    target.showError((java.lang.Throwable) p0);
  }
}
