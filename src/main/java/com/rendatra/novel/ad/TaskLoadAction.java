/*
 * Rx success action for TaskTimer.loadTasks that casts the fetched result to MyTask and hands it
 * to the owner's onTaskLoaded.
 */
package com.rendatra.novel.ad;

import com.x.service.entity.user.MyTask;

import rx.functions.Action1;

final class TaskLoadAction implements Action1 {
    private final TaskTimer owner;

    private TaskLoadAction(TaskTimer owner) {
        this.owner = owner;
    }

    public static Action1 create(TaskTimer owner){
        return new TaskLoadAction(owner);
    }

    @Override
    public void call(Object result) {
        owner.onTaskLoaded((MyTask)result);
    }
}
