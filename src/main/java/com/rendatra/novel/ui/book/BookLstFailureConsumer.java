/*
 * Error callback for the recommend-type request in loadRecommend. It casts the error to Throwable
 * and hands it to onRecommendError, which may show a network toast and then ends the refresh and
 * loading.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class BookLstFailureConsumer implements Action1 {
    private final BookLstFragmentPresenter presenter;

    private BookLstFailureConsumer(BookLstFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookLstFragmentPresenter presenter) {
        return new BookLstFailureConsumer(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onRecommendError((Throwable) obj);
    }
}
