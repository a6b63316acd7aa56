/*
 * RxJava Action1 for the comment-submit success path: call casts the value to Base and forwards it
 * to WriteCommentPresenter.onSubmitResult.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

final class SubmitSuccessAction implements rx.functions.Action1 {
  private final WriteCommentPresenter presenter;

  private SubmitSuccessAction(WriteCommentPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(WriteCommentPresenter presenter) {
    return new SubmitSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onSubmitResult((Base) value);
  }
}
