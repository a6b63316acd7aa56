/*
 * RxJava Action1 for the daily-task error path: call casts the emitted value to Throwable and
 * forwards it to WriteCommentPresenter.onDailyTaskError.
 */
package com.rendatra.novel.ui.comment;

final class DailyTaskLoadErrorAction implements rx.functions.Action1 {
  private final WriteCommentPresenter presenter;

  private DailyTaskLoadErrorAction(WriteCommentPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(WriteCommentPresenter presenter) {
    return new DailyTaskLoadErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onDailyTaskError((Throwable) value);
  }
}
