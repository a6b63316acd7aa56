/*
 * Shared singleton error callback that casts each item to Throwable and passes it to the static
 * ReaderPresenter.ignoreShareError.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class PresenterErrorConsumer implements Action1 {
    private static final PresenterErrorConsumer INSTANCE = new PresenterErrorConsumer();

    private PresenterErrorConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ReaderPresenter.ignoreShareError((Throwable) error);
    }
}
