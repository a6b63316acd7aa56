/* Stand-in for the ad SDK (com.ly.adpoymer): one feed ad as data. */
package com.ly.adpoymer.model;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class FeedAdItem {
    private final TTFeedAd ad;
    private boolean like;

    public FeedAdItem(TTFeedAd ad) {
        this.ad = ad;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
