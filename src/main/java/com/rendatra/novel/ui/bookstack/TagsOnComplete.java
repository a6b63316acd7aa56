/*
 * Rx Action0 that passes the completion of the tag request to onTagsComplete on the presenter it
 * was created with.
 */
package com.rendatra.novel.ui.bookstack;

import rx.functions.Action0;

final class TagsOnComplete implements Action0 {
  @Override
  public void call() {
    presenter.onTagsComplete();
  }

  private TagsOnComplete(TagsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(TagsPresenter presenter) {
    return new TagsOnComplete(presenter);
  }

  private final TagsPresenter presenter;
}
