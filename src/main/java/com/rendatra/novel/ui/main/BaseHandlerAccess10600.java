package com.rendatra.novel.ui.main;

import com.x.service.entity.Base;

import rx.functions.Action1;

/**
 * One shared instance with no state. Each value is cast to Base, so any other type throws
 * ClassCastException.
 */
final class BaseHandlerAccess10600 implements Action1 {
  private static final BaseHandlerAccess10600 instance = new BaseHandlerAccess10600();

  private BaseHandlerAccess10600() {
  }

  @Override
  public void call(Object value) {
    MainPresenter.saveJPushRegistered((Base) value);
  }

  public static Action1 getInstance() {
    return instance;
  }
}
