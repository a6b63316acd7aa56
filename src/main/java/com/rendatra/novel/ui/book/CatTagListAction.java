/*
 * RxJava item callback that casts each emitted value to TagList and passes it to its
 * CatPresenter's onTagsLoaded method.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.TagList;

import rx.functions.Action1;

final class CatTagListAction implements Action1 {
  private final CatPresenter target;

  private CatTagListAction(CatPresenter target) {
    this.target = target;
  }

  public static Action1 create(CatPresenter target) {
    return new CatTagListAction(target);
  }

  @Override
  public void call(Object p0) {
    target.onTagsLoaded((TagList) p0);
  }
}
