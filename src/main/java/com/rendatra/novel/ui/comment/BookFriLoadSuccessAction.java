package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

/**
 * Callback that casts each value to Base and passes it to onBookFriendsLoaded.
 */
final class BookFriLoadSuccessAction implements rx.c.b_2 {
  private final BookFriPresenter presenter;

  private BookFriLoadSuccessAction(BookFriPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.c.b_2 create(BookFriPresenter presenter) {
    return new BookFriLoadSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onBookFriendsLoaded((Base) value);
  }
}
