package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance serves every subscription; each Base result goes to
 * BookDetailPresenter.onBaseFetched.
 */
final class BaseConsumer implements Action1 {
    private static final BaseConsumer INSTANCE = new BaseConsumer();

    private BaseConsumer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BookDetailPresenter.onBaseFetched((Base) o);
    }
}
