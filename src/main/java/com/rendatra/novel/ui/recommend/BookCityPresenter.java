/*
 * Presenter for the book city fragment that fetches popup and start-screen data, sends a report
 * through submitReport, and runs a rewarded video ad that can earn points. Each BookApi call is an
 * RxJava Observable subscribed on the io scheduler, observed on the Android main thread and
 * registered with addSubscription. The load and points handlers end by hiding the loading dialog,
 * whether the call succeeds, fails or completes. showRewardAd must run first in the ad flow: it
 * stores videoManager and turns SDK callbacks into string events for handleAdEvent, and a verified
 * reward then calls requestIntegral.
 */
package com.rendatra.novel.ui.recommend;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.utils.DeviceUtils;
import com.rendatra.novel.utils.SpHelper;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.VideoManager;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.mvp.tab.TabEntity;
import com.x.mvp.utils.AppUtils;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.CityPopuData;
import com.x.service.entity.HomeBookCity;
import com.x.service.entity.StartView;
import com.x.service.entity.user.UserInfo;
import logging.core.Logger;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookCityPresenter
extends BaseLifecyclePresenter<BookCityFragment> {
    /**
     * Set only in showRewardAd and read by handleAdEvent, so the cached-video event can only be
     * handled after showRewardAd has run.
     */
    private VideoManager videoManager;
    public String[] tabTitles = new String[]{"推荐", "男生", "女生", "出版"};
    BookApi apiService;

    public BookCityPresenter(BookApi bookApi) {
        this.apiService = bookApi;
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
    }

    /**
     * Builds a new list on each call with one TabEntity per entry of tabTitles. Position i of the
     * list matches tabTitles[i], so the four titles give four tabs.
     */
    public ArrayList<CustomTabEntity> getTabs() {
        ArrayList<CustomTabEntity> arrayList = new ArrayList<CustomTabEntity>();
        int index = 0;
        while (index < this.tabTitles.length) {
            arrayList.add(new TabEntity(this.tabTitles[index], 0, 0));
            ++index;
        }
        return arrayList;
    }

    public void loadHomeData() {
        // subscribe takes next, error and completed actions. The data goes to handlePopuData,
        // while a failure or a normal completion only hides the loading dialog. subscribeOn places
        // the request on the io scheduler wherever it sits in the chain.
        this.addSubscription(this.apiService.fetchPopularCities().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(this::handlePopuData, this::onPopuError, this::onVideoError));
    }

    private void handlePopuData(Base base) {
        CityPopuData cityPopuData = new CityPopuData();
        // Wraps the response data, cast to PopuData, in a new CityPopuData before passing it to
        // the view. A data object of another type throws ClassCastException.
        cityPopuData.bounced = (HomeBookCity.PopuData) base.data;
        this.view.setPopupData(cityPopuData);
        this.view.hideLoadingDialog();
    }

    final void onPopuError(Throwable throwable) {
        this.view.hideLoadingDialog();
    }

    final void onVideoError() {
        this.view.hideLoadingDialog();
    }

    public void loadStartData() {
        this.addSubscription(this.apiService.fetchStartView().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(this::cacheStartData, this::onStartDataError, this::onHomeError));
    }

    void cacheStartData(Base base) {
        StartView startView = (StartView) base.data;
        // Preloads only the first entry's pic_normal into Glide's cache with a cross-fade
        // transition, so list must hold at least one entry.
        Glide.with(this.view).load(startView.list.get(0).pic_normal).transition(DrawableTransitionOptions.withCrossFade()).preload();
        XApplication.getInstance().getDbHelper().savaStartData(startView);
        this.view.hideLoadingDialog();
    }

    private void onStartDataError(Throwable throwable) {
        this.view.hideLoadingDialog();
    }

    final void onHomeError() {
        this.view.hideLoadingDialog();
    }

    public boolean hasLogin() {
        // Logged in means fetchUser returns a user. The check is made on each call, and the
        // presenter keeps no result.
        return this.apiService.fetchUser() != null;
    }

    public void loadBookList(String page, String module, String item, String label, String extra, int index) {
        new Thread(new Runnable(){

            @Override
            public void run() {
                try {
                    Thread.sleep(1500L);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }).start();
        String sex = "male";
        // Maps the stored SEX value to the report's sex field: 1 gives male, 2 gives female and 3
        // gives press. A missing key reads as 1, and any other value, such as 5, keeps the male
        // default.
        switch (SpHelper.getInstance().getInt("SEX", 1)) {
            case 1: {
                sex = "male";
                break;
            }
            case 2: {
                sex = "female";
                break;
            }
            case 3: {
                sex = "press";
            }
        }
        // All report arguments are strings. The version code and the current time in milliseconds
        // are converted to text, and the user id falls back to "0" when no one is logged in. index
        // is sent one-based, so index 0 goes out as "1". The response only produces a log line,
        // and errors are dropped.
        this.addSubscription(this.apiService.submitReport(sex, page, module, item, "0", "" + AppUtils.getVersionCode(this.view.getContext()), "" + System.currentTimeMillis(), this.apiService.fetchUser() == null ? "0" : this.apiService.fetchUser().id, label, extra, DeviceUtils.getDeviceId(this.view.getActivity()), String.valueOf(index + 1)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(BookCityPresenter::logResponse, BookCityPresenter::ignoreError));
    }

    static void logResponse(Base base) {
        // Expects data to be a nested Base and logs its message and errorCode under the http tag.
        Base data = (Base) base.data;
        Log.i("http", "http" + data.message);
        Log.i("http", "http" + data.errorCode);
    }

    static void ignoreError(Throwable throwable) {
        if (throwable instanceof ApiException) {
        }
    }

    public UserInfo.User getUser() {
        return this.apiService.fetchUser();
    }

    void requestIntegral() {
        // Sends the points request with the user id when logged in, otherwise the device id, with
        // "jifen" as the second argument. The response is discarded, and an error or completion
        // hides the dialog.
        this.addSubscription(this.apiService.fetchSeeVideoEnd(this.getUser() != null ? this.getUser().id : DeviceUtils.getDeviceId(this.view.getContext()), "jifen", "").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(BookCityPresenter::ignoreBase, this::onIntegralError, this::onRewardError));
    }

    static void ignoreBase(Base base) {
    }

    void onIntegralError(Throwable throwable) {
        this.view.hideLoadingDialog();
    }

    final void onRewardError() {
        this.view.hideLoadingDialog();
    }

    public void showRewardAd() {
        // Wraps the ad SDK listener in an Observable, so its callbacks reach handleAdEvent as
        // strings on the main thread. The request itself starts on the io scheduler when the
        // Observable is subscribed.
        this.addSubscription(Observable.create(new Observable.OnSubscribe<String>(){

            @Override
            public void call(Subscriber<? super String> subscriber) {
                BookCityPresenter.this.view.hideLoadingDialog();
                Logger.debug("xxxxxSpreadManager.getInstance(view) begin");
                BookCityPresenter.this.videoManager = VideoManager.getInstance(BookCityPresenter.this.view.getContext());
                BookCityPresenter.this.videoManager.request(BookCityPresenter.this.view.getContext(), ChannelConfig.getInstance().getVideoAdId(), "jifen", BookCityPresenter.this.getUser() != null ? BookCityPresenter.this.getUser().id : "", 2, 100, new VideoListener(){

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Points are requested only when the reward is verified.
                        if (rewardVerify) {
                            BookCityPresenter.this.requestIntegral();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onAdShow() {
                        subscriber.onNext("onAdDisplay");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        subscriber.onNext("onAdClose");
                        // Closing the ad and a failed load both complete the stream and end this
                        // subscription. The earlier display and cached events leave the stream
                        // open.
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onRewardVideoCached() {
                        subscriber.onNext("onRewardVideoCached");
                    }

                    @Override
                    public void onAdFailed(String message) {
                        Logger.debug("novelLog:" + message);
                        // A failure reaches handleAdEvent as noAd, which is the event that shows
                        // the unavailable toast.
                        subscriber.onNext("noAd");
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onAdClick() {
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(this::handleAdEvent, BookCityPresenter::ignoreThrowable));
    }

    /**
     * Only onRewardVideoCached shows the video, and only if it is ready. A failed ad shows a
     * toast; close and display events do nothing.
     */
    void handleAdEvent(String event) {
        if (!event.equals("onAdFailed") && !event.equals("onAdClose")) {
            if (event.equals("noAd")) {
                this.view.showToast("视频暂时不可观看");
            } else if (!event.equals("onAdDisplay") && event.equals("onRewardVideoCached")) {
                // showAd runs only if the manager reports ready. Otherwise a short toast is shown,
                // since duration 0 is Toast.LENGTH_SHORT.
                if (this.videoManager.isReady()) {
                    this.videoManager.showAd();
                } else {
                    Toast.makeText(this.view.getContext(), "加载未完成", 0).show();
                }
            }
        }
    }

    /**
     * Error action for the ad stream. Any failure is dropped without hiding the dialog or showing
     * a message.
     */
    static void ignoreThrowable(Throwable throwable) {
    }

}
