/*
 * Adapts an RxJava one-argument callback to the application: each emitted value is cast to
 * AdFreeConfig and passed to applyAdFreeConfig on the application captured by create.
 */
package com.rendatra.novel;

import com.x.service.entity.user.AdFreeConfig;

final class AdFreeConfigAction implements rx.functions.Action1 {

    private final XApplication application;

    private AdFreeConfigAction(XApplication application) {
        this.application = application;
    }

    public static rx.functions.Action1 create(XApplication application) {
        return new AdFreeConfigAction(application);
    }

    @Override
    public void call(Object adFreeConfig) {
        application.applyAdFreeConfig((AdFreeConfig) adFreeConfig);
    }
}
