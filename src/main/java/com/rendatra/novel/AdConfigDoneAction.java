/*
 * Stateless singleton RxJava completion callback that calls XApplication.onAdConfigDone when the
 * ad config request finishes.
 */
package com.rendatra.novel;

import rx.functions.Action0;

final class AdConfigDoneAction implements Action0 {
    private static final AdConfigDoneAction INSTANCE = new AdConfigDoneAction();

    private AdConfigDoneAction() {
    }

    @Override
    public void call() {
        XApplication.onAdConfigDone();
    }

    public static Action0 getInstance() {
        return INSTANCE;

    }
}
