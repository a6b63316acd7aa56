/*
 * Parameterless RxJava action that calls hideProgressAfterSuccess on its BookChapterPresenter each
 * time it runs, holding no other state.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class ReadPresenterRunAction implements Action0 {

    private final BookChapterPresenter presenter;

    private ReadPresenterRunAction(BookChapterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(BookChapterPresenter presenter) {
        return new ReadPresenterRunAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideProgressAfterSuccess();
    }
}
