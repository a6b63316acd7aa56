/*
 * Stateless RxJava error handler that forwards each Throwable to the activity's static
 * ignoreVersionError.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {

    /**
     * One shared instance is enough because the class holds no state.
     */
    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        WebViewActionActivity.ignoreVersionError((Throwable) o);
    }
}
