/*
 * A stateless, shared RxJava error callback that casts the received value to Throwable and hands
 * it to the static XApplication.onReadTaskError.
 */
package com.rendatra.novel;

final class ErrorToastAction implements rx.functions.Action1 {

    private static final ErrorToastAction INSTANCE = new ErrorToastAction();

    private ErrorToastAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        XApplication.onReadTaskError((Throwable) throwable);
    }
}
