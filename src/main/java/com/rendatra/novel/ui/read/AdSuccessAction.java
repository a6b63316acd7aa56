/*
 * Stateless Rx callback that casts each emitted item to SimpleAd and passes it to the static
 * ReaderPresenter.logAdClick.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.SimpleAd;

import rx.functions.Action1;

final class AdSuccessAction implements Action1 {
  /**
   * It holds no fields, so this one shared instance serves every caller.
   */
  private static final AdSuccessAction instance = new AdSuccessAction();

  private AdSuccessAction() {}

  public static Action1 get() {
    return instance;
  }

  @Override
  public void call(Object o) {
    ReaderPresenter.logAdClick((SimpleAd) o);
  }
}
