package com.rendatra.novel.ui.read;

import rx.functions.Action0;

/**
 * Shared stateless completion action calling a static FeedbackCallback method.
 */
final class PresenterVoidAction2 implements Action0 {
  private static final PresenterVoidAction2 instance = new PresenterVoidAction2();

  private PresenterVoidAction2() {}

  public static Action0 get() {
    return instance;
  }

  @Override
  public void call() {
    ReaderPresenter.FeedbackCallback.noOpFeedback();
  }
}
