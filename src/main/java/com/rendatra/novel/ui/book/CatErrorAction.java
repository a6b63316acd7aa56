/*
 * RxJava error callback that casts the failure to Throwable and passes it to its CatPresenter's
 * onBooksError.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class CatErrorAction implements Action1 {
  private final CatPresenter target;

  private CatErrorAction(CatPresenter target) {
    this.target = target;
  }

  public static Action1 create(CatPresenter target) {
    return new CatErrorAction(target);
  }

  @Override
  public void call(Object p0) {
    target.onBooksError((java.lang.Throwable) p0);
  }
}
