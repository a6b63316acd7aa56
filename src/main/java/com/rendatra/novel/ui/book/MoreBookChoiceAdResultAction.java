/*
 * onNext callback for the reward-ad event stream in showRewardAd: each emitted value is cast to
 * String and handed to the bound presenter's onAdEvent, which maps event names to UI actions.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class MoreBookChoiceAdResultAction implements Action1 {
  private final MoreBookChoicePresenter presenter;

  private MoreBookChoiceAdResultAction(MoreBookChoicePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MoreBookChoicePresenter presenter) {
    return new MoreBookChoiceAdResultAction(presenter);
  }

  @Override @SuppressWarnings("unchecked") public void call(Object o) {
    presenter.onAdEvent((String) o);
  }
}
