/*
 * Completion callback for the recommend-type request. When the stream completes it calls
 * onRecommendFinished, which ends the refresh and hides the loading indicator.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class PresenterCompleteAction implements Action0 {
    private final BookLstFragmentPresenter presenter;

    private PresenterCompleteAction(BookLstFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(BookLstFragmentPresenter presenter) {
        return new PresenterCompleteAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.onRecommendFinished();
    }
}
