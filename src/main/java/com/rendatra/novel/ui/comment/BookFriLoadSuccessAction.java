/*
 * RxJava Action1 for the readers-list success path: call casts the emitted value to Base and
 * forwards it to BookFriPresenter.onBookFriendsLoaded.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

final class BookFriLoadSuccessAction implements rx.functions.Action1 {
  private final BookFriPresenter presenter;

  private BookFriLoadSuccessAction(BookFriPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(BookFriPresenter presenter) {
    return new BookFriLoadSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onBookFriendsLoaded((Base) value);
  }
}
