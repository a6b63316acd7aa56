/* Stand-in for the ad SDK (com.ly.adpoymer): the splash ad request ends in onAdFailed (no ad), posted to the main thread as the SDK delivers it. */
package com.ly.adpoymer.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ly.adpoymer.interfaces.SpreadListener;

public class SpreadAd {
    public SpreadAd(Context context, String adId, ViewGroup container, final SpreadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }
}
