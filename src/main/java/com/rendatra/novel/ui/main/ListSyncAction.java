/*
 * An Action1 that pairs the list stored at creation with each emitted value, cast to Base, and
 * passes both to MainPresenter.deleteOtherClickData. It keeps the list reference it was given, not
 * a copy.
 */
package com.rendatra.novel.ui.main;

import com.x.service.entity.Base;

import java.util.List;

final class ListSyncAction implements rx.functions.Action1 {
  private final MainPresenter presenter;
  private final List items;

  private ListSyncAction(MainPresenter presenter, List items) {
    this.presenter = presenter;
    this.items = items;
  }

  public static rx.functions.Action1 create(MainPresenter presenter, List items) {
    return new ListSyncAction(presenter, items);
  }

  @Override
  public void call(Object value) {
    presenter.deleteOtherClickData(items, (Base) value);
  }
}
