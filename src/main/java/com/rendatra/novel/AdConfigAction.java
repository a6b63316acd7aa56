/*
 * Adapts an RxJava one-argument callback to the application: each emitted value is cast to
 * ADConfig and handed to applyAdConfig on the application captured by create.
 */
package com.rendatra.novel;

import com.x.service.entity.ADConfig;

final class AdConfigAction implements rx.functions.Action1 {

    private final XApplication application;

    private AdConfigAction(XApplication application) {
        this.application = application;
    }

    public static rx.functions.Action1 create(XApplication application) {
        return new AdConfigAction(application);
    }

    @Override
    public void call(Object adConfig) {
        application.applyAdConfig((ADConfig) adConfig);
    }
}
