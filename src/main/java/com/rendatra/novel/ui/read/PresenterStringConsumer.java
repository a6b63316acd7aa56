/*
 * Callback holding one ReaderPresenter that casts each emitted item to String and passes it to
 * presenter.requestBook; a non-String item throws ClassCastException.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class PresenterStringConsumer implements Action1 {
    private final ReaderPresenter presenter;

    private PresenterStringConsumer(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ReaderPresenter presenter) {
        return new PresenterStringConsumer(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.requestBook((String) value);
    }
}
