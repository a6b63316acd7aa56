/* Stand-in for the ad SDK (com.ly.adpoymer): holds the Pangle ad manager stand-in. */
package com.ly.adpoymer.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.ly.adpoymer.model.AdConfigData;

public class TTAdManagerHolder {
    private static TTAdManager manager;

    public static void init(Context context, AdConfigData.AdSlotConfig config) {
        if (manager == null) {
            manager = new TTAdManager();
        }
    }

    public static TTAdManager get() {
        return manager;
    }
}
