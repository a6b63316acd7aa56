/*
 * RxJava onNext callback bound to one XApplication. Each task emitted by the add-book task stream
 * is cast to MyTask.Task and passed to that instance's scheduleTask, which reports the task as
 * completed.
 */
package com.rendatra.novel;

import com.x.service.entity.user.MyTask;

import rx.functions.Action1;

final class RewardTaskAction implements Action1 {
    private final XApplication app;

    private RewardTaskAction(XApplication xApplication) {
        this.app = xApplication;
    }

    @Override
    public void call(Object obj) {
        this.app.scheduleTask((MyTask.Task) obj);
    }

    public static Action1 create(XApplication xApplication) {
        return new RewardTaskAction(xApplication);

    }
}
