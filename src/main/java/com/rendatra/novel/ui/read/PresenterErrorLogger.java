/*
 * Single shared error callback with no state; each item is cast to Throwable and given to the
 * static ReaderPresenter.logThrowable.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class PresenterErrorLogger implements Action1 {
    private static final PresenterErrorLogger INSTANCE = new PresenterErrorLogger();

    private PresenterErrorLogger() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ReaderPresenter.logThrowable((Throwable) error);
    }
}
