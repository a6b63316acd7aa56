package com.rendatra.novel.ui.topic;

import com.x.service.entity.Base;

import rx.functions.Action1;

/**
 * Rx Action1 that passes a success value, cast to Base, to the presenter's onCommentsLoaded.
 */
final class CommentsLoadedAction implements Action1 {
  private final TopicDetailsPresenter presenter;

  private CommentsLoadedAction(TopicDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(TopicDetailsPresenter presenter) {
    return new CommentsLoadedAction(presenter);
  }

  @Override
  public void call(Object o) {
    this.presenter.onCommentsLoaded((Base)o);
  }
}
