/* Stand-in for the ad SDK (com.ly.adpoymer): reward video callbacks. */
package com.ly.adpoymer.interfaces;

public interface VideoListener {
    void onAdFailed(String message);

    void onRewardVideoCached();

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClick();

    void onAdClose();

    void onVideoComplete();

    void onRewardVerify(boolean verify, int amount, String name);
}
