/*
 * Singleton RxJava Action1 that casts each emitted value to Base and passes it to the static
 * BookCityChoicePresenter.consumeBase. It keeps no state.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class NoopBaseAction
implements Action1 {
    private static final NoopBaseAction INSTANCE = new NoopBaseAction();

    private NoopBaseAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object base) {
        BookCityChoicePresenter.consumeBase((Base)base);
    }
}
