/*
 * RxJava Action1 for the daily-task success path: call casts the emitted value to NewTaskList and
 * forwards it to onDailyTaskLoaded. Any other type throws ClassCastException.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.user.NewTaskList;

final class DailyTaskLoadSuccessAction implements rx.functions.Action1 {
  private final WriteCommentPresenter presenter;

  private DailyTaskLoadSuccessAction(WriteCommentPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(WriteCommentPresenter presenter) {
    return new DailyTaskLoadSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onDailyTaskLoaded((NewTaskList) value);
  }
}
