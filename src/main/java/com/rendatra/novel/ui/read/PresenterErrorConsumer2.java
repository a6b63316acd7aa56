package com.rendatra.novel.ui.read;

import rx.functions.Action1;

/**
 * Shared stateless action that casts each error for the static ignoreAdError.
 */
final class PresenterErrorConsumer2 implements Action1 {
    private static final PresenterErrorConsumer2 INSTANCE = new PresenterErrorConsumer2();

    private PresenterErrorConsumer2() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ReaderPresenter.ignoreAdError((Throwable) error);
    }
}
