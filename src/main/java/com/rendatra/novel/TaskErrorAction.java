/*
 * Singleton RxJava error callback for the add-book task stream in XApplication.addBook; it passes
 * the Throwable to onTaskError.
 */
package com.rendatra.novel;

import rx.functions.Action1;

final class TaskErrorAction implements Action1 {
    private static final TaskErrorAction INSTANCE = new TaskErrorAction();

    private TaskErrorAction() {
    }

    @Override
    public void call(Object obj) {
        XApplication.onTaskError((Throwable) obj);
    }

    public static Action1 getInstance() {
        return INSTANCE;

    }
}
