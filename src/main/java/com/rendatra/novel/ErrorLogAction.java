/*
 * A stateless, shared RxJava error callback that casts the received value to Throwable and hands
 * it to the static XApplication.onSysBooksAddError.
 */
package com.rendatra.novel;

final class ErrorLogAction implements rx.functions.Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        XApplication.onSysBooksAddError((Throwable) throwable);
    }
}
