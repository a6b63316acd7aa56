/* Stand-in for the ad SDK (com.ly.adpoymer): base of the per-network adapters. No network is reachable, so falling back ends in the request's failure callback. */
package com.ly.adpoymer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ly.adpoymer.interfaces.NativeListener;
import com.ly.adpoymer.interfaces.SpreadListener;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.BannerManager;
import com.ly.adpoymer.manager.InsertManager;
import com.ly.adpoymer.manager.VideoManager;
import com.ly.adpoymer.model.AdConfigData.AdSlotConfig;
import com.ly.adpoymer.model.AdReport.AdEventType;
import com.ly.adpoymer.util.AdLogger;

import java.util.List;

public abstract class AdNetworkAdapter {
    protected Context context;
    protected String appId;
    protected String adType;
    protected String placementId;
    protected ViewGroup adContainer;
    protected InsertManager insertManager;
    protected VideoManager videoAdManager;
    protected BannerManager bannerManager;
    /** The request's listener, handed in as extra; the one matching its type is set. */
    protected SpreadListener splashListener;
    protected VideoListener videoListener;
    protected NativeListener nativeListener;
    private final String platform;
    private final List<AdSlotConfig> adSlotConfigs;
    private int slotIndex;

    public AdNetworkAdapter(Context context, String ak, String typeName, AdSlotConfig curAdConfig, String platform, Object extra, List<AdSlotConfig> adSlotConfigs, ViewGroup adContainer, InsertManager insertM, VideoManager videoM, BannerManager bannerM, ViewGroup bannerLayout) {
        this.context = context;
        this.appId = ak;
        this.adType = typeName;
        this.placementId = curAdConfig.getCodeId();
        this.platform = platform;
        this.adSlotConfigs = adSlotConfigs;
        this.slotIndex = adSlotConfigs == null ? 0 : adSlotConfigs.indexOf(curAdConfig);
        this.adContainer = adContainer;
        this.insertManager = insertM;
        this.videoAdManager = videoM;
        this.bannerManager = bannerM;
        if (extra instanceof SpreadListener) {
            splashListener = (SpreadListener) extra;
        } else if (extra instanceof VideoListener) {
            videoListener = (VideoListener) extra;
        } else if (extra instanceof NativeListener) {
            nativeListener = (NativeListener) extra;
        }
    }

    protected void reportEvent(AdEventType type, AdSlotConfig config, String message, ViewGroup container) {
        AdLogger.log(platform + " " + type + " " + message);
    }

    /** The configured slot after the current one, or null when none is left. */
    protected AdSlotConfig nextAdConfig() {
        if (adSlotConfigs == null || slotIndex + 1 >= adSlotConfigs.size()) {
            return null;
        }
        return adSlotConfigs.get(++slotIndex);
    }

    /** Asks the next slot's network; none is reachable here, so the request fails. */
    protected void requestNextAd(Context context, AdSlotConfig config, InsertManager insertM, VideoManager videoM, BannerManager bannerM, int number) {
        if (splashListener != null) {
            splashListener.onAdFailed("no ad");
        } else if (videoListener != null) {
            videoListener.onAdFailed("no ad");
        } else if (nativeListener != null) {
            nativeListener.onAdFailed("no ad");
        }
    }

    public abstract void show();

    public abstract void release();
}
