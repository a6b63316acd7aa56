/* Stand-in for the ad SDK (com.ly.adpoymer): reward video requests end in onAdFailed (no ad); nothing is ever ready to show. */
package com.ly.adpoymer.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ly.adpoymer.adapter.AdNetworkAdapter;
import com.ly.adpoymer.interfaces.VideoListener;

public class VideoManager {
    private static final VideoManager instance = new VideoManager();

    /** Set by a network adapter once its video is cached; show goes through it. */
    public AdNetworkAdapter adapter;

    public static VideoManager getInstance(Context context) {
        return instance;
    }

    public void request(Context context, String adId, String rewardName, String userId, int orientation, int rewardAmount, final VideoListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }

    public boolean isReady() {
        return adapter != null;
    }

    public void showAd() {
        if (adapter != null) {
            adapter.show();
        }
    }
}
