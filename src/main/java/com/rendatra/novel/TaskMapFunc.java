/*
 * RxJava flatMap function bound to one XApplication. It turns the fetched MyTask into the
 * Observable built by buildTaskObservable, which decides whether the add-book reward task is
 * emitted.
 */
package com.rendatra.novel;

import com.x.service.entity.user.MyTask;

import rx.functions.Func1;

final class TaskMapFunc implements Func1 {
    private final XApplication app;

    private TaskMapFunc(XApplication xApplication) {
        this.app = xApplication;
    }

    @Override
    public Object call(Object obj) {
        return this.app.buildTaskObservable((MyTask) obj);
    }

    public static Func1 create(XApplication xApplication) {
        return new TaskMapFunc(xApplication);

    }
}
