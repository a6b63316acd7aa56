/*
 * Completion callback for the tag-list request in loadByRangeType. It calls onTagFinished, which
 * hides the loading indicator and ends the refresh.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class PresenterFinishAction implements Action0 {
    private final BookLstFragmentPresenter presenter;

    private PresenterFinishAction(BookLstFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(BookLstFragmentPresenter presenter) {
        return new PresenterFinishAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.onTagFinished();
    }
}
