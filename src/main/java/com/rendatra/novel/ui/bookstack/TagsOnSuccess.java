/*
 * Rx Action1 that casts each emitted item to TagList and passes it to onTagsLoaded. An item of any
 * other type would fail the cast.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.service.entity.TagList;

import rx.functions.Action1;

final class TagsOnSuccess implements Action1 {
  @Override
  public void call(Object arg) {
    presenter.onTagsLoaded((TagList)arg);
  }

  private TagsOnSuccess(TagsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(TagsPresenter presenter) {
    return new TagsOnSuccess(presenter);
  }

  private final TagsPresenter presenter;
}
