package com.rendatra.novel.ad;

import android.view.MotionEvent;
import android.view.View;

import com.x.service.entity.SimpleAd;

/**
 * Binds one ad and its action listener to a view's touch events, so the shared handling in
 * SelfAdManager knows which ad was touched.
 */
final class AdTouchListener implements View.OnTouchListener {
    private final SelfAdManager owner;
    private final SimpleAd ad;
    private final SelfAdManager.AdActionListener listener;

    private AdTouchListener( final SelfAdManager owner, final SimpleAd ad, final SelfAdManager.AdActionListener listener) {
        this.owner = owner;
        this.ad = ad;
        this.listener = listener;
    }

    public static View.OnTouchListener create(final SelfAdManager owner, final SimpleAd ad, final SelfAdManager.AdActionListener listener){
        return new AdTouchListener(owner, ad, listener);
    }

    /**
     * Returning true tells Android the event is consumed, so the owner decides whether the view
     * still gets its own touch handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return owner.onAdTouch(ad, listener, v, event);
    }

}
