/*
 * Singleton RxJava error callback for task reports in XApplication.submitTask; it casts the error
 * to Throwable and passes it to onSubmitError.
 */
package com.rendatra.novel;

import rx.functions.Action1;

final class SubmitErrorAction implements Action1 {
    private static final SubmitErrorAction INSTANCE = new SubmitErrorAction();

    private SubmitErrorAction() {
    }

    @Override
    public void call(Object obj) {
        XApplication.onSubmitError((Throwable) obj);
    }

    public static Action1 getInstance() {
        return INSTANCE;

    }
}
