package com.rendatra.novel.ui.recommend;

import com.x.service.entity.Base;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance passes each Base to BookCityPresenter.ignoreBase.
 */
final class BaseIgnoreAction2 implements Action1 {
  private static final BaseIgnoreAction2 instance = new BaseIgnoreAction2();

  private BaseIgnoreAction2() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object p0) {
    BookCityPresenter.ignoreBase((Base) p0);  }
}
