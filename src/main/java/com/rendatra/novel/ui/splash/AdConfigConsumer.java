/*
 * Adapts the ad-config request's success callback: each emitted value is cast to ADConfig and
 * handed to the owning presenter's handleAdConfig, which then shows the splash ad.
 */
package com.rendatra.novel.ui.splash;

import com.x.service.entity.ADConfig;

import rx.functions.Action1;

final class AdConfigConsumer implements Action1 {
    private final SplashPresenter presenter;

    private AdConfigConsumer(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SplashPresenter presenter) {
        return new AdConfigConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleAdConfig((ADConfig) o);
    }
}
