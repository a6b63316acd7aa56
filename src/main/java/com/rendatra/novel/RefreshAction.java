package com.rendatra.novel;

/**
 * A stateless RxJava completion callback, shared through one static instance, that forwards each
 * invocation to the static XApplication.onSysBooksAddDone.
 */
final class RefreshAction implements rx.functions.Action0 {

    private static final RefreshAction INSTANCE = new RefreshAction();

    private RefreshAction() {
    }

    public static rx.functions.Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        XApplication.onSysBooksAddDone();
    }
}
