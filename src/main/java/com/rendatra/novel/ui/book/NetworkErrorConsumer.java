/*
 * Error callback for searchBooks. It casts the error to Throwable and passes it to onSearchFailed,
 * which toasts only when the network is unavailable and then ends loading.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class NetworkErrorConsumer implements Action1 {
    private final BookLstFragmentPresenter presenter;

    private NetworkErrorConsumer(BookLstFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookLstFragmentPresenter presenter) {
        return new NetworkErrorConsumer(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onSearchFailed((Throwable) obj);
    }
}
