/*
 * Shared, stateless Rx Func1 that casts each emitted value to Integer and returns
 * HobbyPresenter.readSavedSex of it.
 */
package com.rendatra.novel.ui.user.data;

import rx.functions.Func1;

final class SavedSexMapper implements Func1 {
  private static final SavedSexMapper INSTANCE = new SavedSexMapper();

  private SavedSexMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return HobbyPresenter.readSavedSex((Integer) value);
  }
}
