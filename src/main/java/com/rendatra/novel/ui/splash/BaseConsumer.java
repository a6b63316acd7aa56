/*
 * Shared, stateless success callback for the view-action post; casts each emitted value to Base
 * and passes it to SplashPresenter.onBaseLoaded, which does nothing with it.
 */
package com.rendatra.novel.ui.splash;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseConsumer implements Action1 {
    private static final BaseConsumer instance = new BaseConsumer();

    private BaseConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        SplashPresenter.onBaseLoaded((Base) o);
    }
}
