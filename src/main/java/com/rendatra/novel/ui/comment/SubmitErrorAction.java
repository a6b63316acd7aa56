package com.rendatra.novel.ui.comment;

/**
 * Callback that casts each value to Throwable and routes it to onSubmitError.
 */
final class SubmitErrorAction implements rx.c.b_2 {
  private final WriteCommentPresenter presenter;

  private SubmitErrorAction(WriteCommentPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.c.b_2 create(WriteCommentPresenter presenter) {
    return new SubmitErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onSubmitError((Throwable) value);
  }
}
