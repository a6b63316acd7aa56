/*
 * One shared Rx error action that casts the error to Throwable and passes it to
 * TaskTimer.onClaimError.
 */
package com.rendatra.novel.ad;

import rx.functions.Action1;

final class ClaimErrorHandler implements Action1 {

    private static final ClaimErrorHandler INSTANCE = new ClaimErrorHandler();

    public static Action1 getInstance() {
        return INSTANCE;
    }

    private ClaimErrorHandler() {
    }
    @Override
    public void call(Object error) {
        TaskTimer.onClaimError((Throwable) error);
    }

}
