/*
 * RxJava Action0 that runs onCommentsCompleted on the TopicDetailsPresenter given to create each
 * time it is invoked; the constructor is private, so create is the only way in.
 */
package com.rendatra.novel.ui.topic;

import rx.functions.Action0;

final class TopicPresenterCommentsCompletedAction implements Action0 {
  private final TopicDetailsPresenter presenter;

  private TopicPresenterCommentsCompletedAction(TopicDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(TopicDetailsPresenter presenter) {
    return new TopicPresenterCommentsCompletedAction(presenter);
  }

  @Override
  public void call() {
    this.presenter.onCommentsCompleted();
  }
}
