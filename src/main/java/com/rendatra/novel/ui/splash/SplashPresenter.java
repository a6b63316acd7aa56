/*
 * Drives the splash screen for SplashActivity: it starts a countdown of 5, fetches the ad
 * configuration and, whether that succeeds or fails, picks a splash ad network and shows its ad.
 * Network calls subscribe on the io scheduler and deliver results on the Android main thread, and
 * each subscription is handed to the base presenter's addSubscription. Ad callbacks report click
 * and display events and can install a listener that uploads stored ad clicks and then deletes
 * them locally. An ad failure routes to the main screen. The view reference comes from the base
 * presenter and is checked before most UI work.
 */
package com.rendatra.novel.ui.splash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rendatra.novel.Constants;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.AdShowRuleManager;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import logging.core.Logger;
import com.rendatra.novel.utils.SpHelper;
import com.github.tj.EventDatabase;
import com.github.tj.ParamAttr;
import com.github.tj.PageData;
import com.github.tj.TrackingData;
import com.github.tj.UploadListener;
import com.ly.adpoymer.interfaces.SpreadListener;
import com.ly.adpoymer.manager.SpreadAd;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.util.DeviceInfoProvider;
import com.x.service.api.BookApi;
import com.x.service.entity.ADConfig;
import com.x.service.entity.Base;
import com.x.service.entity.StartView;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashActivity> {

    BookApi service;

    public SplashPresenter(BookApi service) {
        this.service = service;
    }

    /**
     * The countdown is started before the request is made, and the request is keyed by the channel
     * id and the app's version code converted to a string.
     */
    public void loadAdConfig() {
        Logger.debug("xxxxxinitAdConfig");
        view.startCountDown(5);
        Subscription subscription = service.fetchAdConfig(ChannelConfig.getInstance().getChannelId()
                , String.valueOf(DeviceInfoProvider.getVersionCode(view.getBaseContext())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(AdConfigConsumer.create(this), AdConfigErrorConsumer.create(this), LoadCompleteAction.getInstance());
        addSubscription(subscription);
    }

    /**
     * A null config leaves the stored application config unchanged, but the splash ad is still
     * shown, so this path and onConfigError both end in showSplashAd.
     */
    void handleAdConfig(ADConfig adConfig) {
        if (adConfig != null) {
            XApplication.getInstance().setAdConfig(adConfig);
        }
        showSplashAd();
    }

    final void onConfigError(Throwable e) {
        showSplashAd();
    }

    static void onLoadComplete() {

    }

    /**
     * Posts the given report JSON as a view action; the Base reply goes to onBaseLoaded, which
     * ignores it, and an error only prints its stack trace.
     */
    public void loadSplashData(String reportJsonStr) {
        Subscription subscription = service.postViewAction(reportJsonStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BaseConsumer.getInstance(), StackTraceConsumer.getInstance(), UnitAction.getInstance());
        addSubscription(subscription);
    }

    static void onBaseLoaded(Base b) {
    }


    static void logError(Throwable e) {
        e.printStackTrace();
    }

    static void onDone() {
    }

    /**
     * Holds the last random draw, 0 to 9, made when no ad code was configured; its parity chose
     * the channel. It starts at 1 and is written only in showSplashAd.
     */
    private int adType = 1;

    public void showSplashAd() {
        // Nothing happens when the view is gone or the application's switch is off; otherwise the
        // next ad code for the "kaiping" slot decides the network.
        if (view != null && XApplication.getInstance().isAppSwitchOn() ) {
            String chanel = AdShowRuleManager.getNextAdCode("kaiping");
            // No channel configured: pick one of the two at random
            if (chanel == null) {
                // nextInt(10) gives 0 to 9, five even and five odd values, so each network is
                // equally likely: a draw of 4 selects LYXS_AD, and a draw of 7 selects E_QQ.
                adType = new Random().nextInt(10);
                if (adType % 2 == 0)
                    chanel = AdShowRuleManager.AdChannel.LYXS_AD.getName();
                else chanel = AdShowRuleManager.AdChannel.E_QQ.getName();
            }
            // Any code other than these two channel names shows no ad here.
            if (AdShowRuleManager.AdChannel.LYXS_AD.getName().equals(chanel)) {
                // The image view is sized to the full screen width and to the screen height minus
                // 80dp in pixels; for example, on a 1080x1920 screen at density 3, 80dp is 240px
                // and the height becomes 1680.
                int[] screenSize = ScreenUtils.getScreenSize();
                int i = ScreenUtils.dpToPxRounded(80);
                ViewGroup.LayoutParams params = view.ivAdImage.getLayoutParams();
                params.width = screenSize[0];
                params.height = screenSize[1] - i;
                view.ivAdImage.setLayoutParams(params);
                view.requestSplashAd();
            } else if (AdShowRuleManager.AdChannel.E_QQ.getName().equals(chanel)) {
                initBeforeContent();
            }
        }
    }




    /**
     * Builds an E_QQ splash ad in the view's native container using the configured splash ad id.
     * The display, receive and close callbacks only touch the view while it is present and not
     * finishing. onAdFailed always ends in goToMain.
     */
    public void initBeforeContent() {
        new SpreadAd(view, ChannelConfig.getInstance().getSplashAdId(), view.nativeADContainer, new SpreadListener() {
            @Override
            public void onAdClick() {
                // Clicks are reported with advert_show "0" and displays with "1"; both use
                // adver_type "1".
                trackEvent("clickStarterAd", "开屏广告---点击", "0", "1");
            }

            @Override
            public void onAdDisplay(String ecode) {
                if (view != null && !view.isFinishing()) {
                    trackEvent("clickStarterAdEx", "开屏广告---展示", "1", "1");
                    Logger.debug("splashAD", "onAdDisplay" + ecode + "====");
                    view.loadStartImage();
                }
            }

            @Override
            public void onAdFailed(String s) {
                // Only this exact failure message is counted as an event, but every failure then
                // heads for the main screen.
                if (s.equals("required parameter missing")) {
                    EventReporter.sendCountEvent(view, 0, "SplashOnAdFailed", "启动页广告加载失败");
                }
                Logger.debug("splashAD", "onAdFailed" + s + "====");
                Logger.debug("xxxxxxx onAdFailed" + s);
                goToMain();
            }

            @Override
            public void onAdReceived(String ecode) {
                if (view == null || view.isFinishing()) return;
                view.loadStartImage();
            }

            @Override
            public void onAdClose(String s) {
                Logger.debug("xxxxxxx onAdClose");

                if (view == null || view.isFinishing()) return;
                view.continueIfReady();
            }
        });
    }

    /**
     * Fills a ParamAttr with book and chapter ids of "0" plus the given show and type flags, sends
     * a count event, and reports the ad click with the page label, action and position.
     */
    public void trackEvent(String eventAction, String adPos, String advert_show, String adver_type) {
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.book_id = "0";
        paramAttr.chapter_id = "0";
        paramAttr.advert_show = advert_show;
        paramAttr.adver_type = adver_type;
        EventReporter.sendCountEvent(view, 0, eventAction, adPos);
        // The upload listener is installed only when the launching intent's showAdExtra is 0,
        // which is also the result when the extra is absent. Only ad-click batches are acted on;
        // page and other click batches are ignored.
        if (view.getIntent().getIntExtra(SplashActivity.showAdExtra, 0) == 0) {
            EventDatabase.setUploadListener(new UploadListener() {
                @Override
                public void uploadPageData(List<PageData> pages) {

                }

                @Override
                public void uploadAdvertClickData(List<TrackingData> clicks) {
                    uploadAdClicks(clicks);
                }

                @Override
                public void uploadOtherClickData(List<TrackingData> clicks) {

                }
            });
        }
        EventReporter.reportAdvertClick(view, "开屏", eventAction, adPos, paramAttr);
    }
    /**
     * Null or empty batches send nothing. On success, UploadAdvertClickConsumer deletes exactly
     * this list from local storage; on error the records stay and only a stack trace is printed.
     */
    public void uploadAdClicks(List<TrackingData> clicks) {
        if (clicks == null || clicks.size() == 0) {
            return;
        }
        Log.i("splashTrack", "上报广告事件  1111   " + toJsonArray(clicks));
        // The clicks are serialized a second time here, separately from the log line above.
        Subscription subscription = service.postFollow(toJsonArray(clicks))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(UploadAdvertClickConsumer.create(this, clicks), ErrorTraceConsumer.getInstance(), VoidAction.getInstance());
        addSubscription(subscription);
    }


    /**
     * The Base reply is not inspected, so any successful response deletes the sent clicks.
     */
    final void removeUploadedClicks(List clicks, Base b) {
        EventDatabase.deleteAdvertClickData(view, clicks);
    }


    static void logUploadError(Throwable e) {
        e.printStackTrace();
    }

    static void onUploadDone() {
    }

    /**
     * Each TrackingData becomes a JSON object built from FormatUtils.toFieldMap. An item whose
     * conversion throws IllegalAccessException is skipped, so the array can hold fewer entries
     * than the list, and an empty list yields "[]".
     */
    private String toJsonArray(List<TrackingData> clicks) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < clicks.size(); i++) {
            try {
                Map fieldMap = FormatUtils.toFieldMap(clicks.get(i));
                JSONObject jsonObject = new JSONObject(fieldMap);
                array.put(jsonObject);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }

    /**
     * Acts only once the splash-shown flag is set and the view is alive. When the stored SEX value
     * is 0, its default, it is set to 1 and MainActivity starts with a cleared task; otherwise
     * MainActivity starts only if showAdExtra is 0. In both cases the splash view then finishes.
     */
    private void goToMain() {
        if (SpHelper.getInstance().getBoolean(Constants.splashShownKey, false)
                && view != null && !view.isFinishing()) {
            if (SpHelper.getInstance().getInt("SEX", 0) == 0) {
                SpHelper.getInstance().putInt("SEX", 1);
                MainActivity.startClearTask(view);
            } else {
                // A null intent skips the launch, but the view is still finished below.
                Intent intent = view.getIntent();
                if (intent != null) {
                    int type = intent.getIntExtra(SplashActivity.showAdExtra, 0);
                    if (type == 0) {
                        MainActivity.startClearTask(view);
                    }
                }
            }
            view.finish();
        }
    }


    /**
     * Uses the first stored start entry's pic_normal image as the container's background once
     * Glide has loaded it. An empty URL does nothing, and any exception from the lookup, such as
     * an empty list or a null URL, is caught and printed.
     */
    public  void loadStartImage() {
        try {
            StartView startData = XApplication.getInstance().getDbHelper().getStartData();
            if (startData != null && !startData.list.get(0).pic_normal.equals("")) {
                Glide.with(view).asDrawable().load(startData.list.get(0).pic_normal).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.nativeADContainer.setBackground(resource);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
