/*
 * Singleton RxJava error callback for the ad config request; it casts the error to Throwable and
 * passes it to XApplication.onAdConfigError.
 */
package com.rendatra.novel;

import rx.functions.Action1;

final class AdConfigErrorAction implements Action1 {
    private static final AdConfigErrorAction INSTANCE = new AdConfigErrorAction();

    private AdConfigErrorAction() {
    }

    @Override
    public void call(Object obj) {
        XApplication.onAdConfigError((Throwable) obj);
    }

    public static Action1 getInstance() {
        return INSTANCE;

    }
}
