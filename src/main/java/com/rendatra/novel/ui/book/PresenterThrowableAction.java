/*
 * RxJava error callback that casts the failure to Throwable and passes it to onPageError on its
 * BookLstFragmentPresenter.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class PresenterThrowableAction implements Action1 {
  private final BookLstFragmentPresenter target;

  private PresenterThrowableAction(BookLstFragmentPresenter target) {
    this.target = target;
  }

  public static Action1 create(BookLstFragmentPresenter target) {
    return new PresenterThrowableAction(target);
  }

  @Override
  public void call(Object p0) {
    target.onPageError((java.lang.Throwable) p0);
  }
}
