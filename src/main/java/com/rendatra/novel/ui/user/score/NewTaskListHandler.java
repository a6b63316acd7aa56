/*
 * RxJava callback that casts each value it receives to NewTaskList and passes it, together with
 * the presenter captured at creation, to the static SignScorePresenter.dispatchNewTasks.
 */
package com.rendatra.novel.ui.user.score;

import com.x.service.entity.user.NewTaskList;

import rx.functions.Action1;

final class NewTaskListHandler implements Action1 {
    private final SignScorePresenter presenter;

    private NewTaskListHandler(SignScorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignScorePresenter presenter) {
        return new NewTaskListHandler(presenter);
    }

    @Override // rx.functions.Action1
    public void call(Object taskList) {
        // The presenter goes in as an argument because the target is static; the cast throws if
        // the value is not a NewTaskList.
        SignScorePresenter.dispatchNewTasks(this.presenter, (NewTaskList) taskList);
    }
}
