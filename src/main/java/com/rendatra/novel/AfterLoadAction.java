/*
 * A stateless RxJava completion callback, shared through one static instance, that forwards each
 * invocation to the static XApplication.onSyncDone.
 */
package com.rendatra.novel;

final class AfterLoadAction implements rx.functions.Action0 {

    private static final AfterLoadAction INSTANCE = new AfterLoadAction();

    private AfterLoadAction() {
    }

    public static rx.functions.Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        XApplication.onSyncDone();
    }
}
