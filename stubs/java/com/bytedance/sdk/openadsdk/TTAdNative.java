/* Stand-in for the Pangle (bytedance) ad SDK's loader: every request ends in the listener's onError (no ad). */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {
    /** The SDK's "no ad" error code. */
    public static final int NO_AD = 20001;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }
}
