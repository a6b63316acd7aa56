/*
 * Rx completion callback bound to one presenter. When the stream completes, it calls
 * hideLoadingOnComplete on that presenter.
 */
package com.rendatra.novel.ui.book;


import rx.functions.Action0;

final class BookCityRefreshAction
        implements Action0 {
    private final MoreClassifyPresenter presenter;

    private BookCityRefreshAction(MoreClassifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(MoreClassifyPresenter presenter) {
        return new BookCityRefreshAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.hideLoadingOnComplete();
    }
}
