/*
 * Single shared Rx error callback that casts the error to Throwable and forwards it to
 * ReaderPresenter.ignoreAdError; it keeps no state of its own.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class AdErrorIgnoreAction implements Action1 {
    private static final AdErrorIgnoreAction INSTANCE = new AdErrorIgnoreAction();

    private AdErrorIgnoreAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ReaderPresenter.ignoreAdError((Throwable) error);
    }
}
