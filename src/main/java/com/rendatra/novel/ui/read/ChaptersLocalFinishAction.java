/*
 * Serves as the completion callback of ChaptersPresenter.loadLocalChapters. It calls
 * onLocalLoadFinished once the local chapter stream completes without an error.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class ChaptersLocalFinishAction implements Action0 {
    private final ChaptersPresenter presenter;

    private ChaptersLocalFinishAction(ChaptersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(ChaptersPresenter presenter) {
        return new ChaptersLocalFinishAction(presenter);
    }

    @Override
    public void call() {
        presenter.onLocalLoadFinished();
    }
}
