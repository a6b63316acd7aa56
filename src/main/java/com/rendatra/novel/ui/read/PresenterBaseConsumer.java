/*
 * RxJava callback holding one ReaderPresenter; each emitted item is cast to Base and passed to
 * presenter.onFreeAdLoaded, so a non-Base item throws ClassCastException.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class PresenterBaseConsumer implements Action1 {
    private final ReaderPresenter presenter;

    private PresenterBaseConsumer(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ReaderPresenter presenter) {
        return new PresenterBaseConsumer(presenter);
    }

    @Override
    public void call(Object result) {
        presenter.onFreeAdLoaded((Base) result);
    }
}
