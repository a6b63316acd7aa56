/*
 * Single shared RxJava callback with no state that casts each emitted item to Base and passes it
 * to the static ReaderPresenter.ignoreFreeResult.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseResultConsumer implements Action1 {
    private static final BaseResultConsumer INSTANCE = new BaseResultConsumer();

    private BaseResultConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object result) {
        ReaderPresenter.ignoreFreeResult((Base) result);
    }
}
