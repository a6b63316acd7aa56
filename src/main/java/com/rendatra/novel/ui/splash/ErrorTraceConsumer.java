/*
 * Shared, stateless error callback for the ad-click upload; casts the emitted value to Throwable
 * and prints its stack trace through SplashPresenter.logUploadError.
 */
package com.rendatra.novel.ui.splash;

import rx.functions.Action1;

final class ErrorTraceConsumer implements Action1 {
    private static final ErrorTraceConsumer instance = new ErrorTraceConsumer();

    private ErrorTraceConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        SplashPresenter.logUploadError((java.lang.Throwable) o);
    }
}
