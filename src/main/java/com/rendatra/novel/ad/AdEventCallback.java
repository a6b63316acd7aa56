/*
 * Adapts a SimpleAdEvent callback to SelfAdManager. Each result is cast to SimpleAd and handed to
 * the owner's onAdResult, together with the listener captured when create was called.
 */
package com.rendatra.novel.ad;

import com.x.service.entity.SimpleAd;
import com.x.service.entity.SimpleAdEvent;

import java.io.Serializable;

final class AdEventCallback implements SimpleAdEvent.EventCallback {
    private final SelfAdManager owner;
    private final SelfAdManager.AdActionListener listener;

    private AdEventCallback(SelfAdManager owner, SelfAdManager.AdActionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public static SimpleAdEvent.EventCallback create(SelfAdManager owner, SelfAdManager.AdActionListener listener){
        return new AdEventCallback(owner, listener);
    }

    @Override
    public void onResult(Serializable result) {
        // A result that is not a SimpleAd throws ClassCastException here, before onAdResult runs.
        owner.onAdResult(listener, (SimpleAd)result);
    }
}
