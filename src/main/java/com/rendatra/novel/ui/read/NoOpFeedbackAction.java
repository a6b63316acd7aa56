/*
 * Shared, stateless Rx action; each call runs ReaderPresenter.FeedbackCallback.noOpFeedback, and
 * get always returns the same instance.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class NoOpFeedbackAction implements Action0 {
  private static final NoOpFeedbackAction instance = new NoOpFeedbackAction();

  private NoOpFeedbackAction() {}

  public static Action0 get() {
    return instance;
  }

  @Override
  public void call() {
    ReaderPresenter.FeedbackCallback.noOpFeedback();
  }
}
