/* Stand-in for the ad SDK (com.ly.adpoymer): feed ad cache; as no feed ad ever arrives, nothing is kept. */
package com.ly.adpoymer.cache;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.adpoymer.model.AdConfigData;

import java.util.List;

public class FeedAdCache {
    private static final FeedAdCache instance = new FeedAdCache();

    public static FeedAdCache getInstance(Context context) {
        return instance;
    }

    public void save(Context context, AdConfigData.AdSlotConfig config, List<TTFeedAd> ads) {
    }
}
