/*
 * Parameterless RxJava action that calls hideProgressAfterError on its BookChapterPresenter each
 * time it runs, holding no other state.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class ReadPresenterReloadAction implements Action0 {

    private final BookChapterPresenter presenter;

    private ReadPresenterReloadAction(BookChapterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(BookChapterPresenter presenter) {
        return new ReadPresenterReloadAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideProgressAfterError();
    }
}
