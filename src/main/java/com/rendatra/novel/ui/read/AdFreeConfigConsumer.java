/*
 * Shared, stateless RxJava callback that casts each emitted item to AdFreeConfig and hands it to
 * the static ReaderPresenter.applyAdFreeConfig.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.user.AdFreeConfig;

import rx.functions.Action1;

final class AdFreeConfigConsumer implements Action1 {
    private static final AdFreeConfigConsumer INSTANCE = new AdFreeConfigConsumer();

    private AdFreeConfigConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object config) {
        // Action1 is raw here, so the type is checked only at run time: a non-AdFreeConfig item
        // throws ClassCastException.
        ReaderPresenter.applyAdFreeConfig((AdFreeConfig) config);
    }
}
