/*
 * One shared Rx error action that casts the error to Throwable and passes it to
 * TaskTimer.onLoadError.
 */
package com.rendatra.novel.ad;

import rx.functions.Action1;

final class LoadErrorHandler implements Action1 {

    private static final LoadErrorHandler INSTANCE = new LoadErrorHandler();

    public static Action1 getInstance() {
        return INSTANCE;
    }

    private LoadErrorHandler() {
    }
    @Override
    public void call(Object error) {
        TaskTimer.onLoadError((Throwable) error);
    }

}
