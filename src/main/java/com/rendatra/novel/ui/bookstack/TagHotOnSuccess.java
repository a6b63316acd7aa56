/*
 * Rx Action1 that casts each emitted item to TagHotList and passes it to onTagHotLoaded. An item
 * of any other type would fail the cast.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.service.entity.TagHotList;

import rx.functions.Action1;

final class TagHotOnSuccess implements Action1 {
  @Override
  public void call(Object arg) {
    presenter.onTagHotLoaded((TagHotList)arg);
  }

  private TagHotOnSuccess(CatTabWithPopularPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CatTabWithPopularPresenter presenter) {
    return new TagHotOnSuccess(presenter);
  }

  private final CatTabWithPopularPresenter presenter;
}
