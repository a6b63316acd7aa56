/*
 * RxJava error callback that casts the failure to Throwable and passes it to onVagueError on its
 * BookLstFragmentPresenter.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1 {
  private final BookLstFragmentPresenter target;

  private PresenterErrorAction(BookLstFragmentPresenter target) {
    this.target = target;
  }

  public static Action1 create(BookLstFragmentPresenter target) {
    return new PresenterErrorAction(target);
  }

  @Override
  public void call(Object p0) {
    target.onVagueError((java.lang.Throwable) p0);
  }
}
