/* Stand-in for the ad SDK (com.ly.adpoymer): the view of one feed ad; never built here, as no ad arrives. */
package com.ly.adpoymer.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.adpoymer.interfaces.NativeListener;
import com.ly.adpoymer.model.AdConfigData;

public class FeedAdView extends FrameLayout {
    private boolean iLike;

    public FeedAdView(Context context, AdConfigData.AdSlotConfig config, String platform, TTFeedAd ad, NativeListener listener) {
        super(context);
    }

    public void setiLike(boolean iLike) {
        this.iLike = iLike;
    }
}
