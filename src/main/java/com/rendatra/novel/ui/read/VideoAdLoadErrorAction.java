/*
 * Rx error callback for ad loading; create binds it to one presenter, and every failure it
 * receives goes to that presenter.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

/**
 * Passes each error, cast to Throwable, to the presenter's onVideoAdLoadError.
 */
final class VideoAdLoadErrorAction implements Action1 {
    private final ReaderPresenter presenter;

    private VideoAdLoadErrorAction(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ReaderPresenter presenter) {
        return new VideoAdLoadErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        // A non-Throwable argument throws a ClassCastException here.
        presenter.onVideoAdLoadError((Throwable) error);
    }
}
