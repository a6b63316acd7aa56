package com.rendatra.novel.ui.topic;

import rx.functions.Action1;

/**
 * Rx Action1 for errors. The emitted value must be a Throwable and goes to onCommentsError.
 */
final class CommentsErrorAction implements Action1 {
  private final TopicDetailsPresenter presenter;

  private CommentsErrorAction(TopicDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(TopicDetailsPresenter presenter) {
    return new CommentsErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    this.presenter.onCommentsError((Throwable)o);
  }
}
