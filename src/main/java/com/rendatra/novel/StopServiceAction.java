package com.rendatra.novel;

/**
 * A stateless RxJava completion callback, shared through one static instance, that forwards each
 * invocation to the static XApplication.onAdFreeConfigDone.
 */
final class StopServiceAction implements rx.functions.Action0 {

    private static final StopServiceAction INSTANCE = new StopServiceAction();

    private StopServiceAction() {
    }

    public static rx.functions.Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        XApplication.onAdFreeConfigDone();
    }
}
