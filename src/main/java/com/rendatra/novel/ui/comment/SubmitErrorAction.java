/*
 * RxJava Action1 for the comment-submit error path: call casts the value to Throwable and forwards
 * it to WriteCommentPresenter.onSubmitError.
 */
package com.rendatra.novel.ui.comment;

final class SubmitErrorAction implements rx.functions.Action1 {
  private final WriteCommentPresenter presenter;

  private SubmitErrorAction(WriteCommentPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(WriteCommentPresenter presenter) {
    return new SubmitErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onSubmitError((Throwable) value);
  }
}
