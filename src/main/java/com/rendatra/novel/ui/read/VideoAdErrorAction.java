/*
 * Rx error callback that create binds to one presenter, which receives every error passed to it
 * for as long as the action is held.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

/**
 * Passes each error, cast to Throwable, to the presenter's onVideoAdError.
 */
final class VideoAdErrorAction implements Action1 {
    private final ReaderPresenter presenter;

    private VideoAdErrorAction(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ReaderPresenter presenter) {
        return new VideoAdErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        // A non-Throwable argument fails the cast with a ClassCastException.
        presenter.onVideoAdError((Throwable) error);
    }
}
