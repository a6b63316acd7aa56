package com.rendatra.novel.ui.comment;

/**
 * Callback that casts each value to Throwable and passes it to onUploadError.
 */
final class UploadErrorAction implements rx.c.b_2 {
  private final WriteCommentPresenter presenter;

  private UploadErrorAction(WriteCommentPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.c.b_2 create(WriteCommentPresenter presenter) {
    return new UploadErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onUploadError((Throwable) value);
  }
}
