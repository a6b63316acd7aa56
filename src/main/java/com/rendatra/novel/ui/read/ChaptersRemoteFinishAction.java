/*
 * Serves as the completion callback of ChaptersPresenter.loadRemoteChapters. It calls
 * onRemoteLoadFinished once the remote chapter request completes without an error.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class ChaptersRemoteFinishAction implements Action0 {
    private final ChaptersPresenter presenter;

    private ChaptersRemoteFinishAction(ChaptersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(ChaptersPresenter presenter) {
        return new ChaptersRemoteFinishAction(presenter);
    }

    @Override
    public void call() {
        presenter.onRemoteLoadFinished();
    }
}
