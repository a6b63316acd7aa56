/*
 * Adapts a BookChapterPresenter to an RxJava onError callback, casting the received object to
 * Throwable and passing it to showNetworkError.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class ReadChaptersErrorAction implements Action1 {

    private final BookChapterPresenter presenter;

    private ReadChaptersErrorAction(BookChapterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookChapterPresenter presenter) {
        return new ReadChaptersErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.showNetworkError((Throwable) throwable);
    }
}
