/*
 * Stateless RxJava callback that casts each emitted object to Base and forwards it to the static
 * BookDetailPresenter.onBaseFetched. getInstance always returns the same instance.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseResultConsumer implements Action1 {
    private static final BaseResultConsumer instance = new BaseResultConsumer();

    private BaseResultConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        BookDetailPresenter.onBaseFetched((Base) obj);
    }
}
