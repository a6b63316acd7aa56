package com.rendatra.novel;

import com.rendatra.novel.ad.EventPoster.TimeRangeEvent;
import com.x.service.entity.user.MyTask;

/**
 * An RxJava mapping function that turns each emitted MyTask into the value returned by
 * application.buildReadTaskObservable. That call receives the TimeRangeEvent fixed in create, so
 * one instance reuses the same application and listener for every item. Input that is not a MyTask
 * fails the cast with ClassCastException.
 */
final class MyTaskMapAction implements rx.functions.Func1 {

    private final XApplication application;

    private final TimeRangeEvent taskListener;

    private MyTaskMapAction(XApplication application, TimeRangeEvent taskListener) {
        this.application = application;
        this.taskListener = taskListener;
    }

    public static rx.functions.Func1 create(XApplication application, TimeRangeEvent taskListener) {
        return new MyTaskMapAction(application, taskListener);
    }

    @Override
    public Object call(Object task) {
        return application.buildReadTaskObservable(taskListener, (MyTask) task);
    }
}
