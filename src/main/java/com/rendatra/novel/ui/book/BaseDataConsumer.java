/*
 * Shared, stateless success callback for the ranking report request. It casts each emitted object
 * to Base and passes it to BookLstFragmentPresenter.logResponse.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseDataConsumer implements Action1 {
    private static final BaseDataConsumer instance = new BaseDataConsumer();

    private BaseDataConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        BookLstFragmentPresenter.logResponse((Base) obj);
    }
}
