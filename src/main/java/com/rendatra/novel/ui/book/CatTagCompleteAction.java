/*
 * RxJava completion callback that calls onTagsComplete on its CatPresenter after the tag list
 * request finishes.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class CatTagCompleteAction implements Action0 {
  private final CatPresenter target;

  private CatTagCompleteAction(CatPresenter target) {
    this.target = target;
  }

  public static Action0 create(CatPresenter target) {
    return new CatTagCompleteAction(target);
  }

  @Override
  public void call() {
    target.onTagsComplete();
  }
}
