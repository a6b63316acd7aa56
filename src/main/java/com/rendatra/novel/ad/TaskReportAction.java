/*
 * Rx success action for TaskTimer.reportTask. It keeps the reported task and the claimPoints flag
 * from create, then passes them with the server's Base response to onRewardSuccess, which reads
 * the points id from it.
 */
package com.rendatra.novel.ad;

import com.x.service.entity.Base;
import com.x.service.entity.user.MyTask;

import rx.functions.Action1;

final class TaskReportAction implements Action1 {
    private final TaskTimer owner;
    private final MyTask.Task task;
    private final boolean rewarded;

    private TaskReportAction(TaskTimer owner, MyTask.Task task, boolean rewarded){
        this.owner = owner;
        this.task = task;
        this.rewarded = rewarded;
    }

    public static Action1 create(TaskTimer owner, MyTask.Task task, boolean rewarded){
        return  new TaskReportAction(owner, task, rewarded);
    }

    @Override
    public void call(Object result) {
        owner.onRewardSuccess(this.task, this.rewarded, (Base)result);
    }
}
