/* Stand-in for the ad SDK (com.ly.adpoymer): native ad requests end in onAdFailed (no ad). */
package com.ly.adpoymer.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ly.adpoymer.interfaces.NativeListener;

public class NativeManager {
    private static final NativeManager instance = new NativeManager();

    public static NativeManager getInstance(Context context) {
        return instance;
    }

    public void requestAd(Context context, String adId, int count, final NativeListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }

    /** Renders a delivered ad view; as none is ever delivered, there is nothing to do. */
    public void NativeRender(View adView) {
    }

    public void NativeDestory(View adView) {
    }
}
