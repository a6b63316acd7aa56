/*
 * Stateless singleton Action1 that casts each received object to Throwable and passes it to the
 * static BookCityChoicePresenter.consumeError.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action1;

final class ThrowableLogAction
implements Action1 {
    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        BookCityChoicePresenter.consumeError((Throwable)throwable);
    }
}
