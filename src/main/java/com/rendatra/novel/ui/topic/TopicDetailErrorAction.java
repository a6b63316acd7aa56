package com.rendatra.novel.ui.topic;

import rx.functions.Action1;

/**
 * Rx Action1 for errors. The emitted value must be a Throwable and goes to onTopicDetailError.
 */
final class TopicDetailErrorAction implements Action1 {
  private final TopicDetailsPresenter presenter;

  private TopicDetailErrorAction(TopicDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(TopicDetailsPresenter presenter) {
    return new TopicDetailErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    this.presenter.onTopicDetailError((Throwable)o);
  }
}
