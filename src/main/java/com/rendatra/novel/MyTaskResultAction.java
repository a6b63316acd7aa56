package com.rendatra.novel;

import com.rendatra.novel.ad.EventPoster.TimeRangeEvent;
import com.x.service.entity.user.MyTask;

/**
 * An RxJava callback that casts each emitted value to MyTask.Task and passes it, together with the
 * TimeRangeEvent fixed in create, to application.recordReadTask. The same application and listener
 * serve every item, and input of any other type throws ClassCastException.
 */
final class MyTaskResultAction implements rx.functions.Action1 {

    private final XApplication application;

    private final TimeRangeEvent taskListener;

    private MyTaskResultAction(XApplication application, TimeRangeEvent taskListener) {
        this.application = application;
        this.taskListener = taskListener;
    }

    public static rx.functions.Action1 create(XApplication application, TimeRangeEvent taskListener) {
        return new MyTaskResultAction(application, taskListener);
    }

    @Override
    public void call(Object task) {
        application.recordReadTask(taskListener, (MyTask.Task) task);
    }
}
