package com.rendatra.novel.ui.bookshelf;

import rx.functions.Action1;

/**
 * Passes the result of a finished delete back to the presenter.
 */
final class DeleteSuccessAction implements Action1 {

  private final ShelfEditPresenter presenter;

  private DeleteSuccessAction(ShelfEditPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ShelfEditPresenter presenter) {
    return new DeleteSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
      presenter.onDeleteSuccess((String) value);
  }
}
