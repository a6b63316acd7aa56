/*
 * Shared, stateless error callback for the ranking report. It casts each error to Throwable and
 * hands it to the static BookLstFragmentPresenter.ignoreError.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class ThrowableConsumer implements Action1 {
    private static final ThrowableConsumer instance = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        BookLstFragmentPresenter.ignoreError((Throwable) obj);
    }
}
