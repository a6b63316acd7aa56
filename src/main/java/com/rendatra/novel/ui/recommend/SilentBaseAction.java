/*
 * Stateless singleton Action1 that casts each value to Base and hands it to the static
 * BookCityChoicePresenter.logResponse.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class SilentBaseAction
implements Action1 {
    private static final SilentBaseAction INSTANCE = new SilentBaseAction();

    private SilentBaseAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object base) {
        BookCityChoicePresenter.logResponse((Base)base);
    }
}
