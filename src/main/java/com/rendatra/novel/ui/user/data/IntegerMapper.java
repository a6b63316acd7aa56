/*
 * Stateless Func1 shared as one instance; it casts each input to Integer and returns whatever the
 * static HobbyPresenter.persistSex returns.
 */
package com.rendatra.novel.ui.user.data;

import rx.functions.Func1;

final class IntegerMapper implements Func1 {
  private static final IntegerMapper INSTANCE = new IntegerMapper();

  private IntegerMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return HobbyPresenter.persistSex((Integer) value);
  }
}
