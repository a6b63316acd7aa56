/*
 * RxJava Action1 for the image-upload error path: call casts the value to Throwable and forwards
 * it to WriteCommentPresenter.onUploadError.
 */
package com.rendatra.novel.ui.comment;

final class UploadErrorAction implements rx.functions.Action1 {
  private final WriteCommentPresenter presenter;

  private UploadErrorAction(WriteCommentPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(WriteCommentPresenter presenter) {
    return new UploadErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onUploadError((Throwable) value);
  }
}
