/*
 * Rx error action that casts its argument to Throwable and passes it to onTagsError on the
 * presenter it was created with.
 */
package com.rendatra.novel.ui.bookstack;

import rx.functions.Action1;

final class TagsOnError implements Action1 {
  @Override
  public void call(Object arg) {
    presenter.onTagsError((Throwable)arg);
  }

  private TagsOnError(TagsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(TagsPresenter presenter) {
    return new TagsOnError(presenter);
  }

  private final TagsPresenter presenter;
}
