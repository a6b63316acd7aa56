/*
 * RxJava completion callback that calls onBooksComplete on its CatPresenter once the book request
 * finishes without error.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class CatBooksCompleteAction implements Action0 {
  private final CatPresenter target;

  private CatBooksCompleteAction(CatPresenter target) {
    this.target = target;
  }

  public static Action0 create(CatPresenter target) {
    return new CatBooksCompleteAction(target);
  }

  @Override
  public void call() {
    target.onBooksComplete();
  }
}
