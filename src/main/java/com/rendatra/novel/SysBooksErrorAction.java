/*
 * Singleton RxJava error callback for the reading-record post in XApplication.sysBooks; it casts
 * the error to Throwable and passes it to onSysBooksError.
 */
package com.rendatra.novel;

import rx.functions.Action1;

final class SysBooksErrorAction implements Action1 {
    private static final SysBooksErrorAction INSTANCE = new SysBooksErrorAction();

    private SysBooksErrorAction() {
    }

    @Override
    public void call(Object obj) {
        XApplication.onSysBooksError((Throwable) obj);
    }

    public static Action1 getInstance() {
        return INSTANCE;

    }
}
