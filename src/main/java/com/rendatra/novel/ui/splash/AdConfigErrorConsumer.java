/*
 * Error callback for the ad-config request: casts the emitted value to Throwable and forwards it
 * to the presenter's onConfigError, which shows the splash ad anyway.
 */
package com.rendatra.novel.ui.splash;

import rx.functions.Action1;

final class AdConfigErrorConsumer implements Action1 {
    private final SplashPresenter presenter;

    private AdConfigErrorConsumer(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SplashPresenter presenter) {
        return new AdConfigErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onConfigError((java.lang.Throwable) o);
    }
}
