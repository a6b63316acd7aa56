/*
 * RxJava callback that captures a presenter, a MyTask.Task, a label and a refresh flag when it is
 * created. Each emitted item is cast to NewTaskList and passed, together with those fixed values,
 * to presenter.onTaskListLoaded. The same four captured values therefore go with every item from
 * the stream.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.NewTaskList;

import rx.functions.Action1;

final class TaskRewardConsumer implements Action1 {
    private final ReaderPresenter presenter;
    private final MyTask.Task task;
    private final String label;
    private final boolean refresh;

    private TaskRewardConsumer(ReaderPresenter presenter, MyTask.Task task, String label, boolean refresh) {
        this.presenter = presenter;
        this.task = task;
        this.label = label;
        this.refresh = refresh;
    }

    public static Action1 create(ReaderPresenter presenter, MyTask.Task task, String label, boolean refresh) {
        return new TaskRewardConsumer(presenter, task, label, refresh);
    }

    @Override
    public void call(Object taskList) {
        presenter.onTaskListLoaded(task, label, refresh, (NewTaskList) taskList);
    }
}
