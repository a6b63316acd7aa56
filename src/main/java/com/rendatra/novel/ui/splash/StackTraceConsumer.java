/*
 * Shared error callback for the view-action post in loadSplashData; casts the value to Throwable
 * and prints its stack trace through SplashPresenter.logError.
 */
package com.rendatra.novel.ui.splash;

import rx.functions.Action1;

final class StackTraceConsumer implements Action1 {
    private static final StackTraceConsumer instance =new StackTraceConsumer();

    private StackTraceConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        SplashPresenter.logError((java.lang.Throwable) o);
    }
}
