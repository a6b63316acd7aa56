/*
 * Rx success callback that casts each emitted item to Base and calls showFeedbackThanks on the
 * FeedbackCallback given to create.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BasePresenterResultAction implements Action1 {
  private final ReaderPresenter.FeedbackCallback callback;

  private BasePresenterResultAction(ReaderPresenter.FeedbackCallback callback) {
    this.callback = callback;
  }

  public static Action1 create(ReaderPresenter.FeedbackCallback callback) {
    return new BasePresenterResultAction(callback);
  }

  @Override
  public void call(Object o) {
    // An item that is not a Base fails here with a ClassCastException.
    callback.showFeedbackThanks((Base) o);
  }
}
