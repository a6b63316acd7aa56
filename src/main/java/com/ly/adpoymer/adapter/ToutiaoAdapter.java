/*
 * Fills ad requests from the bytedance open ad SDK for one of three slot types chosen by typeName
 * in the constructor: a reward video, a splash screen placed into adContainer, or batches of feed
 * ads. Each path reports its arrival, impression, click and failure events through reportEvent and
 * forwards outcomes to the inherited listener fields. When a splash or feed request ends with
 * nothing, nextAdConfig and requestNextAd hand the request on to the next configured slot. Feed
 * loading fans out over several FeedLoader tasks that share reloadNum, feedViews and FeedAds, and
 * reloadHandler delivers the collected ads once reloadNum reaches 0. Reward video works in two
 * steps: caching registers this adapter on videoManager, and show then plays the loaded ad once.
 */
package com.ly.adpoymer.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ly.adpoymer.cache.FeedAdCache;
import com.ly.adpoymer.config.TTAdManagerHolder;
import com.ly.adpoymer.utils.ExceptionHandler;
import com.ly.adpoymer.utils.PreferenceUtil;
import com.ly.adpoymer.manager.BannerManager;
import com.ly.adpoymer.manager.InsertManager;
import com.ly.adpoymer.manager.VideoManager;
import com.ly.adpoymer.model.AdReport.AdEventType;
import com.ly.adpoymer.model.AdConfigData.AdSlotConfig;
import com.ly.adpoymer.model.FeedAdItem;
import com.ly.adpoymer.view.FeedAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 功能：头条广告填充
 */
public class ToutiaoAdapter extends AdNetworkAdapter
{
    private VideoManager videoManager;
    private TTRewardVideoAd rewardVideoAd;
    private TTAdNative adNative;
    private volatile int reloadNum = 2; //实时保存没有加载数据的参数
    /**
     * Set by the first splash onAdShow so that repeated show callbacks do not report a second
     * impression or display.
     */
    private volatile boolean isExpo = false;
    /**
     * Set true by the first active download callback of the reward video and cleared again when
     * the download goes idle.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Filled by FeedLoader callbacks in view mode, one FeedAdView per loaded ad, and handed over
     * whole by reloadHandler.
     */
    List<FeedAdView> feedViews = new ArrayList<FeedAdView>();
    /**
     * Takes the place of feedViews when the slot config is not in view mode.
     */
    ArrayList<FeedAdItem> FeedAds = new ArrayList<FeedAdItem>();
    private AdSlotConfig adConfig ;

    public ToutiaoAdapter(Context context, String ak, Object extra, String typeName, AdSlotConfig curAdConfig, ViewGroup adContainer, List<AdSlotConfig> adSlotConfigs, InsertManager insertM, VideoManager videoM, BannerManager bannerM, ViewGroup bannerLayout, int number)
    {
        super(context, ak, typeName, curAdConfig, "toutiao", extra, adSlotConfigs,adContainer,insertM,videoM,bannerM,bannerLayout);
        this.adConfig = curAdConfig;
        videoManager = videoM;
        // initAdNative runs outside the try, so its exceptions propagate from the constructor,
        // while any exception from starting a load, including a null typeName, goes to
        // ExceptionHandler; an unmatched typeName leaves the adapter idle.
        initAdNative();
        try
        {
            if (typeName.equals("_video"))
            {
                loadRewardVideo(adConfig.getCodeId(), adConfig.getOrientation());
            }
            else if (typeName.equals("_open"))
            {
                loadSplash();
            }
            else if (typeName.equals("_natives"))
            {
                // Each FeedLoader asks for 3 ads, so the loader count is number divided by 3
                // rounded up: 7 gives (7-1)/3+1 = 3 loaders, 3 gives 1, and 0 still gives 1.
                // number itself is passed as start, the count used if the request falls back to
                // another slot.
                loadFeedAds(curAdConfig, number, (number - 1) / 3 + 1);
            }
        }
        catch (Exception e)
        {
            ExceptionHandler.getInstance(context).handle(e);
        }
    }

    /**
     * 开屏初始化
     */
    private void loadSplash()
    {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.getCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adConfig.getImageWidth(), adConfig.getImageHeight())
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener()
        {
            @Override
            public void onError(int code, String message)
            {
                // Error and timeout take the same path: report, then try the next slot with no
                // video manager and a count of 0; only when no slot is left is
                // is_not_request_spread set and splashListener told of the failure.
                reportEvent(AdEventType.fl, adConfig, message, null);
                AdSlotConfig config = nextAdConfig();
                if (config != null)
                    requestNextAd(context, config, insertManager, null, bannerManager, 0);
                else
                {
                    PreferenceUtil.putBoolean(context, "is_not_request_spread", true);
                    splashListener.onAdFailed("" + message);
                }

            }

            @Override
            public void onTimeout()
            {
                reportEvent(AdEventType.fl, adConfig, "超时", null);
                AdSlotConfig config = nextAdConfig();
                if (config != null)
                    requestNextAd(context, config, insertManager, null, bannerManager, 0);
                else
                {
                    PreferenceUtil.putBoolean(context, "is_not_request_spread", true);
                    splashListener.onAdFailed("timeout");
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad)
            {
                // Arrival is reported before the null check, so a null ad counts as arrived but
                // produces no listener callback at all.
                reportEvent(AdEventType.ar, adConfig, "0", null);
                if (null == ad)
                {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Clearing first leaves the new splash view as the container's only child.
                adContainer.removeAllViews();
                //把SplashView 添加到ViewGroup中
                adContainer.addView(view);
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener()
                {
                    @Override
                    public void onAdClicked(View view, int type)
                    {
                        reportEvent(AdEventType.ck, adConfig, "0", null);
                        splashListener.onAdClick();
                    }

                    @Override
                    public void onAdShow(View view, int type)
                    {
                        if (!isExpo)
                        {
                            isExpo = true;
                            // The same flag is set here on the first display as well as on final
                            // failure.
                            PreferenceUtil.putBoolean(ToutiaoAdapter.this.context, "is_not_request_spread", true);
                            splashListener.onAdReceived("");
                            reportEvent(AdEventType.im, adConfig, "0", null);
                            splashListener.onAdDisplay("");
                        }
                    }

                    // A skip and the natural end of the countdown both close the splash through
                    // the same callback.
                    @Override
                    public void onAdSkip()
                    {
                        splashListener.onAdClose("");
                    }

                    @Override
                    public void onAdTimeOver()
                    {
                        splashListener.onAdClose("");
                    }
                });

            }
        });
    }

    /**
     * 拉取信息流广告
     */
    private void loadFeedAds(AdSlotConfig adConfig, int start, int number)
    {
        // One thread per loader and an unbounded queue let all loaders start at once; shutdown
        // below accepts no new tasks but still runs the submitted ones.
        ExecutorService threadPool = new ThreadPoolExecutor(number, number, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

        List<FutureTask<ArrayList<FeedAdItem>>> futures = new ArrayList<FutureTask<ArrayList<FeedAdItem>>>();
        // Reset here, then lowered by each loader as it succeeds or fails.
        reloadNum = number;
        for (int i = 0; i < number; i++)
        {
            FeedLoader feed = new FeedLoader(adConfig, start);
            FutureTask<ArrayList<FeedAdItem>> ft = new FutureTask<ArrayList<FeedAdItem>>(feed);
            // Each task only issues an asynchronous SDK request and returns null, so results
            // arrive later through the FeedAdListener callbacks.
            threadPool.submit(ft);
            futures.add(ft);
        }
        threadPool.shutdown();

    }

    /**
     * 广告初始化
     */
    private void initAdNative()
    {
        // Has to run before any load method because every load goes through adNative; the
        // constructor calls it first.
        TTAdManagerHolder.init(context, adConfig);
        TTAdManager mTTAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        //创建TTAdNative对象,用于调用广告请求接口
        adNative = mTTAdManager.createAdNative(context);
    }

    /**
     * 视频初始化
     */
    private void loadRewardVideo(String codeId, int orientation)
    {
        // Image size is fixed at 1080x1920 here, while the splash and feed requests take it from
        // the slot config.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(adConfig.getRewardName()) //奖励的名称
                .setRewardAmount(adConfig.getRewardAmount())  //奖励的数量
                .setUserID(adConfig.getUserId())//用户id
                .setOrientation(orientation) //设置横竖屏
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener()
        {
            @Override
            public void onError(int i, String s)
            {
                // A load error ends the reward video request: unlike splash and feed, no next slot
                // is tried.
                videoListener.onAdFailed(s);
                reportEvent(AdEventType.fl, adConfig, "", null);
            }

            @Override
            public void onRewardVideoCached()
            {
                // The adapter is handed to videoManager only once the video is cached, not when
                // onRewardVideoAdLoad delivers the ad object.
                videoManager.adapter = ToutiaoAdapter.this;
                reportEvent(AdEventType.ar, adConfig, "0", null);
                videoListener.onRewardVideoCached();

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd)
            {
                // Kept for show; the listeners below relay playback and download events for this
                // ad.
                rewardVideoAd = ttRewardVideoAd;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener()
                {

                    @Override
                    public void onAdShow()
                    {
                        videoListener.onAdShow();
                        reportEvent(AdEventType.im, adConfig, "0", null);
                    }

                    @Override
                    public void onAdVideoBarClick()
                    {
                        videoListener.onAdVideoBarClick();
                        // Unlike the other reports, the click report passes adContainer.
                        reportEvent(AdEventType.ck, adConfig, "0", adContainer);
                    }

                    @Override
                    public void onAdClose()
                    {
                        videoListener.onAdClose();
                    }

                    @Override
                    public void onVideoComplete()
                    {
                        videoListener.onVideoComplete();
                    }

                    @Override
                    public void onVideoError()
                    {
                        // A playback error is reported as a failure, the same as a load error.
                        videoListener.onAdFailed("error");
                        reportEvent(AdEventType.fl, adConfig, "", null);
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s)
                    {
                        videoListener.onRewardVerify(b, i, s);
                    }

                    @Override
                    public void onSkippedVideo()
                    {

                    }
                });
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener()
                {
                    @Override
                    public void onIdle()
                    {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
                    {
                        if (!mHasShowDownloadActive)
                        {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName)
                    {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName)
                    {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName)
                    {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName)
                    {
                    }
                });
            }
        });
    }

    @Override
    public void show()
    {
        // Plays at most once per loaded ad because the reference is cleared afterwards, so a
        // second call does nothing; context must be an Activity or the cast throws
        // ClassCastException.
        if (rewardVideoAd != null)
        {
            rewardVideoAd.showRewardVideoAd((Activity) context);
            rewardVideoAd = null;
        }
    }


    @Override
    public void release()
    {

    }

    /**
     * 信息流内部类
     */
    private class FeedLoader implements java.util.concurrent.Callable
    {

        AdSlotConfig adConfig;
        /**
         * Holds the originally requested count (start in loadFeedAds), not the count this loader
         * asks for, which is fixed at 3; it is only used when falling back to the next slot.
         */
        int number;

        @Override
        public Object call() throws Exception
        {
            return loadFeeds();
        }

        public FeedLoader(AdSlotConfig adConfig, int number)
        {
            super();
            this.adConfig = adConfig;
            this.number = number;
        }

        public ArrayList<FeedAdItem> loadFeeds() throws Exception
        {
            // An ad count of 3 matches the divide-by-3 the constructor uses to size the number of
            // loaders.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adConfig.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(adConfig.getImageWidth(), adConfig.getImageHeight())
                    .setAdCount(3)
                    .build();

            adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener()
            {
                @Override
                public void onError(int i, String s)
                {
                    // Errors also lower reloadNum. When the last loader ends with no ads, it falls
                    // back to the next slot with the originally requested count, or reports the
                    // failure when no slot is left.
                    reportEvent(AdEventType.fl, adConfig, "" + i, null);
                    loaderFailed(s);
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list)
                {
                    // A null or empty list is counted like an error, without caching or reporting.
                    if (list != null && list.size() > 0)
                    {
                        // setAdNumber changes the shared slot config: it is the list size for the
                        // cache save and arrival report, then in view mode it is overwritten with
                        // 1, 2, 3 as each view is built.
                        adConfig.setAdNumber(list.size());
                        FeedAdCache.getInstance(context).save(context, adConfig, list);
                        reportEvent(AdEventType.ar, adConfig, "0", null);
                        if (adConfig.isViewMode())
                        {
                            for (int i = 0; i < list.size(); i++)
                            {
                                adConfig.setAdNumber(i + 1);
                                FeedAdView feedView = new FeedAdView(context, adConfig, "ttzxr", list.get(i), nativeListener);
                                feedViews.add(feedView);
                            }

                        }
                        else
                        {
                            for (TTFeedAd ad : list)
                                FeedAds.add(new FeedAdItem(ad));
                        }
                        // The decrement comes after the ads are added, so the post carrying 0
                        // finds them in the lists. With two loaders that both succeed, the first
                        // posts 1, which the handler ignores, and the second posts 0, which
                        // delivers both batches.
                        reloadNum--;
                        postReloadNum();
                    }
                    else
                        loaderFailed("");
                }
            });

            return null;
        }

        /** Posts the current reloadNum; the handler delivers the ads when it carries 0. */
        private void postReloadNum()
        {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putInt("num", reloadNum);
            message.setData(bundle);
            reloadHandler.sendMessage(message);
        }

        /**
         * With two loaders where one succeeds and the other fails last, the failure brings
         * reloadNum to 0 with ads already collected, so it posts 0 itself and triggers delivery
         * instead of falling back.
         */
        private void loaderFailed(String s)
        {
            reloadNum--;
            // A loader that is still pending will make the final decision.
            if (reloadNum > 0)
                return;
            if (!feedViews.isEmpty() || !FeedAds.isEmpty())
            {
                postReloadNum();
                return;
            }
            AdSlotConfig config = nextAdConfig();
            if (config != null)
                requestNextAd(context, config, null, null, null, number);
            else
                nativeListener.onAdFailed("" + s);
        }


    }

    /**
     * 信息流加载完成后的处理
     */
    Handler reloadHandler = new Handler()
    {
        // Created with no Looper argument, so handleMessage runs on the looper of the thread that
        // builds the adapter; messages whose num is not 0 are ignored.
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            int num = msg.getData().getInt("num");
            if (num == 0)
            {
                // One random ad in the delivered list is flagged as liked: with 3 views,
                // nextInt(3) picks index 0, 1 or 2. The list is not empty here, because 0 is
                // posted only after ads were added to it.
                Random rand = new Random();
                if (adConfig.isViewMode())
                {
                    int n = rand.nextInt(feedViews.size());
                    feedViews.get(n).setiLike(true);
                    nativeListener.OnAdViewReceived(feedViews);
                }
                else
                {
                    int n = rand.nextInt(FeedAds.size());
                    FeedAds.get(n).setLike(true);
                    nativeListener.onAdReceived(FeedAds);
                }
            }
        }
    };
}
