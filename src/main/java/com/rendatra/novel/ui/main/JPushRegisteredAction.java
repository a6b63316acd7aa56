/*
 * Shared, stateless Rx callback that casts each emitted value to Base and hands it to
 * MainPresenter.saveJPushRegistered; getInstance returns the one instance.
 */
package com.rendatra.novel.ui.main;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class JPushRegisteredAction implements Action1 {
  private static final JPushRegisteredAction instance = new JPushRegisteredAction();

  private JPushRegisteredAction() {
  }

  @Override
  public void call(Object value) {
    MainPresenter.saveJPushRegistered((Base) value);
  }

  public static Action1 getInstance() {
    return instance;
  }
}
