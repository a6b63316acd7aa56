/*
 * Adapts WelfarePresenter.showNewTaskList to an RxJava Action1 so each emitted NewTaskList reaches
 * the presenter.
 */
package com.rendatra.novel.ui.welfare;

import com.x.service.entity.user.NewTaskList;

import rx.functions.Action1;

final class NewTaskAction implements Action1 {
  private final WelfarePresenter presenter;

  private NewTaskAction(WelfarePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WelfarePresenter presenter) {
    return new NewTaskAction(presenter);
  }

  @Override
  public void call(Object value) {
    // The cast assumes the source emits NewTaskList, and any other type throws ClassCastException.
    presenter.showNewTaskList(((NewTaskList) (value)));
  }
}
