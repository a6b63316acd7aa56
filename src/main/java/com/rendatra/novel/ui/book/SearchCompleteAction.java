/*
 * Completion callback for the search request started in searchBooks. It calls onSearchFinished,
 * which hides the loading indicator and ends the pull-to-refresh.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action0;

final class SearchCompleteAction implements Action0 {
    private final BookLstFragmentPresenter presenter;

    private SearchCompleteAction(BookLstFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(BookLstFragmentPresenter presenter) {
        return new SearchCompleteAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.onSearchFinished();
    }
}
