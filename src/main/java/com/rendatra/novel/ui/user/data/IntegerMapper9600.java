package com.rendatra.novel.ui.user.data;

import rx.functions.Func1;

/**
 * Holds no state, so one shared instance serves every subscription.
 */
final class IntegerMapper9600 implements Func1 {
  private static final IntegerMapper9600 INSTANCE = new IntegerMapper9600();

  private IntegerMapper9600() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return HobbyPresenter.readSavedSex((Integer) value);
  }
}
