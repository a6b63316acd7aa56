/*
 * RxJava error callback that casts the failure to Throwable and forwards it to its CatPresenter's
 * onTagsError handler.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class CatTagErrorAction implements Action1 {
  private final CatPresenter target;

  private CatTagErrorAction(CatPresenter target) {
    this.target = target;
  }

  public static Action1 create(CatPresenter target) {
    return new CatTagErrorAction(target);
  }

  @Override
  public void call(Object p0) {
    target.onTagsError((java.lang.Throwable) p0);
  }
}
