/*
 * Shared, stateless onCompleted callback whose call delegates to BookEndPresenter.doNothing;
 * create returns the same single instance every time.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

final class BookEndNoopAction implements Action0 {

    private static final BookEndNoopAction INSTANCE = new BookEndNoopAction();

    private BookEndNoopAction() {
    }

    public static Action0 create() {
        return INSTANCE;
    }

    @Override
    public void call() {
        BookEndPresenter.doNothing();
    }
}
