/*
 * RxJava Action0 that calls hideLoading on the TopicDetailsPresenter passed to create whenever it
 * is invoked; the private constructor leaves create as the sole way in.
 */
package com.rendatra.novel.ui.topic;

import rx.functions.Action0;

final class TopicPresenterHideLoadingAction implements Action0 {
  private final TopicDetailsPresenter presenter;

  private TopicPresenterHideLoadingAction(TopicDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(TopicDetailsPresenter presenter) {
    return new TopicPresenterHideLoadingAction(presenter);
  }

  @Override
  public void call() {
    this.presenter.hideLoading();
  }
}
