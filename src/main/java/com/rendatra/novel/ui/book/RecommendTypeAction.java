/*
 * RxJava item callback that casts each emitted value to RecommendTypeList and passes it to
 * onRecommendLoaded on its BookLstFragmentPresenter.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.RecommendTypeList;

import rx.functions.Action1;

final class RecommendTypeAction implements Action1 {
  private final BookLstFragmentPresenter target;

  private RecommendTypeAction(BookLstFragmentPresenter target) {
    this.target = target;
  }

  public static Action1 create(BookLstFragmentPresenter target) {
    return new RecommendTypeAction(target);
  }

  @Override
  public void call(Object p0) {
    target.onRecommendLoaded((RecommendTypeList) p0);
  }
}
