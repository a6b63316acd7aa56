/*
 * A stateless, shared RxJava error callback that casts the received value to Throwable and hands
 * it to the static XApplication.onAdFreeConfigError.
 */
package com.rendatra.novel;

final class ErrorReportAction implements rx.functions.Action1 {

    private static final ErrorReportAction INSTANCE = new ErrorReportAction();

    private ErrorReportAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        XApplication.onAdFreeConfigError((Throwable) throwable);
    }
}
