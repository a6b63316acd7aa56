/*
 * Fills reward video requests through the Unity Ads SDK; other slot types create an adapter that
 * loads nothing. loadVideo either reports a placement that is already ready or initializes the SDK
 * with a listener that reports arrival, start, finish and errors, registering this adapter on
 * videoManager when the placement becomes ready. show plays only while rewarded is false, and the
 * finish callback sets it, so after a finished video this adapter neither registers again nor
 * plays. On an SDK error, fallbackOrFail moves on to the next slot config or reports failure.
 */
package com.ly.adpoymer.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.ly.adpoymer.utils.ExceptionHandler;
import com.ly.adpoymer.manager.BannerManager;
import com.ly.adpoymer.manager.InsertManager;
import com.ly.adpoymer.manager.VideoManager;
import com.ly.adpoymer.model.AdReport.AdEventType;
import com.ly.adpoymer.model.AdConfigData.AdSlotConfig;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;
import com.unity3d.services.core.webview.WebView;

import java.util.List;

/**
 * 功能：unity广告填充
 */
public class UnityAdapter extends AdNetworkAdapter {
    private boolean rewarded;

    /**
     * Shared by all instances and incremented on every show, so successive shows across adapters
     * commit ordinals 1, 2, 3 within the process.
     */
    private static int ordinal = 1;

    private VideoManager videoManager;
    private AdSlotConfig adConfig;

    public UnityAdapter(Context context, String ak, Object extra, String typeName, AdSlotConfig curAdConfig, ViewGroup adContainer, List<AdSlotConfig> adSlotConfigs, InsertManager insertM, VideoManager videoM, BannerManager bannerM, ViewGroup bannerLayout, int number) {
        super(context, ak, typeName, curAdConfig, "unity", extra, adSlotConfigs,adContainer,insertM,videoM,bannerM,bannerLayout);
        try {
            adConfig = curAdConfig;
            videoManager = videoM;
            // Any typeName other than _video leaves the adapter idle.
            if (typeName.equals("_video")) {
                loadVideo(number);
            }
        } catch (Exception e) {
            ExceptionHandler.getInstance(context).handle(e);
        }
    }

    /**
     * 视频
     */
    private void loadVideo(int num) {
        rewarded = false;
        // If the placement is already ready from an earlier initialization, arrival is reported at
        // once and the SDK is not initialized again.
        if (UnityAds.isReady(placementId)) {
            reportEvent(AdEventType.ar, adConfig, "0", null);
            videoManager.adapter = this;
            videoListener.onRewardVideoCached();
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(false);
            }

            // Mediation metadata is committed before initialize is called.
            final MediationMetaData mediationMetaData = new MediationMetaData(context);
            mediationMetaData.setName("mediationPartner");
            mediationMetaData.setVersion("v12345");
            mediationMetaData.commit();

            // context must be an Activity here and in show, or the cast throws ClassCastException.
            UnityAds.initialize(((Activity) context), appId, new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(final String placementId) {
                    // Only the configured placement counts, and only while no video has
                    // finished.
                    if (placementId.equals(UnityAdapter.this.placementId) && !rewarded) {
                        reportEvent(AdEventType.ar, adConfig, "0", null);
                        videoManager.adapter = UnityAdapter.this;
                        videoListener.onRewardVideoCached();
                    }
                }

                @Override
                public void onUnityAdsStart(final String placementId) {
                    reportEvent(AdEventType.im, adConfig, "0", null);
                    videoListener.onAdShow();
                }

                @Override
                public void onUnityAdsFinish(final String placementId, final UnityAds.FinishState result) {
                    // Set for skipped runs too, so a skip also blocks later ready callbacks and
                    // shows for this adapter.
                    rewarded = true;
                    // Only a finish that was not skipped yields completion and a reward, with
                    // amount and name taken from the slot config; every finish closes the ad.
                    if (result == UnityAds.FinishState.SKIPPED) {

                    } else {
                        videoListener.onVideoComplete();
                        videoListener.onRewardVerify(true, adConfig.getRewardAmount(), adConfig.getRewardName());
                    }
                    videoListener.onAdClose();
                }

                @Override
                public void onUnityAdsError(final UnityAds.UnityAdsError error, final String message) {
                    reportEvent(AdEventType.fl, adConfig, "0", null);
                    // Passes the inherited adType as the type name, so the final failure reaches
                    // videoListener only when that type is _video.
                    fallbackOrFail(adType, num, message, videoManager);
                }
            }, false);
        }
    }

    @Override
    public void show() {
        final PlayerMetaData playerMetaData = new PlayerMetaData(context);
        playerMetaData.setServerId("rikshot");
        playerMetaData.commit();

        final MediationMetaData mediationMetaData = new MediationMetaData(context);
        mediationMetaData.setOrdinal(ordinal++);
        mediationMetaData.commit();

        // The rewarded check stops a replay after a finished video even if the SDK still reports
        // the placement as ready.
        if (UnityAds.isReady(placementId) && !rewarded) {
            UnityAds.show((Activity) context, placementId);
            videoAdManager.adapter = null;
        }
    }

    @Override
    public void release() {

    }

    private void fallbackOrFail(String typeName, int number, String message, VideoManager videoM) {
        // The next slot receives the original count and video manager, so it carries on the same
        // request.
        AdSlotConfig config = nextAdConfig();
        if (config != null)
            requestNextAd(context, config, insertManager, videoM, bannerManager, number);
        else {
            if (typeName.equals("_video"))
                videoListener.onAdFailed("" + message);
        }
    }
}
