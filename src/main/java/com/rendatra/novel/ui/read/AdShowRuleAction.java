/*
 * RxJava callback that casts each emitted item to AdShowRule and hands it to onAdShowRule on the
 * ReaderPresenter it was created with.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.AdShowRule;

import rx.functions.Action1;

final class AdShowRuleAction implements Action1 {
  private final ReaderPresenter presenter;

  private AdShowRuleAction(ReaderPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Each call builds a new action bound to the given presenter.
   */
  public static Action1 create(ReaderPresenter presenter) {
    return new AdShowRuleAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onAdShowRule((AdShowRule) o);
  }
}
