package com.rendatra.novel.ui.topic;

import com.x.service.entity.Base;

import rx.functions.Action1;

/**
 * Rx Action1 that passes a success value, cast to Base, to the presenter's onTopicDetailLoaded.
 */
final class TopicDetailLoadedAction implements Action1 {
  private final TopicDetailsPresenter presenter;

  private TopicDetailLoadedAction(TopicDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(TopicDetailsPresenter presenter) {
    return new TopicDetailLoadedAction(presenter);
  }

  @Override
  public void call(Object o) {
    this.presenter.onTopicDetailLoaded((Base)o);
  }
}
