/*
 * Rx success action for TaskTimer.claimTask. It keeps the list index and task id given to create,
 * and when the fetched MyTask arrives it passes all three to reportTaskById.
 */
package com.rendatra.novel.ad;

import com.x.service.entity.user.MyTask;

import rx.functions.Action1;

final class TaskClaimAction implements Action1 {
    private final TaskTimer owner;
    private final  int position;
    private final String taskId;

    private TaskClaimAction(TaskTimer owner, int position, String taskId) {
        this.owner = owner;
        this.position = position;
        this.taskId = taskId;
    }

    public static Action1 create(TaskTimer owner, int position, String taskId){
        return new TaskClaimAction(owner, position, taskId);
    }

    @Override
    public void call(Object result) {
        owner.reportTaskById(this.position, this.taskId, (MyTask)result);
    }
}
