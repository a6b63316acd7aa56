/*
 * A stateless RxJava completion callback, shared through one static instance, that forwards each
 * invocation to the static XApplication.onSysBooksDone.
 */
package com.rendatra.novel;

final class ApplicationInitAction implements rx.functions.Action0 {

    private static final ApplicationInitAction INSTANCE = new ApplicationInitAction();

    private ApplicationInitAction() {
    }

    public static rx.functions.Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        XApplication.onSysBooksDone();
    }
}
