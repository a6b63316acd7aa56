/*
 * Drives the reward side of the web action screen: it reports reward events through BookApi, loads
 * and shows a rewarded video ad, and counts reading time. reportReward runs postIdAction on the io
 * scheduler and sends the result, error and completion through RewardConsumer, ReportErrorConsumer
 * and ReportCompleteAction back to onRewardReported, onReportFailed and onReportCompleted. loadAd
 * wraps the ad callbacks in an Observable of status strings, and showVideoAd acts on those
 * strings. The read timer shares readTime and paused with startReadTimer and stopReadTimer and
 * reports reward type 2 once 30 ticks are counted.
 */
package com.rendatra.novel.utils.appbrowser;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.VideoManager;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.user.UserInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class WebViewActionPresenter extends BasePresenter<WebViewActionActivity> {
    /**
     * Set inside loadAd's subscription and read by showVideoAd; it stays null until an ad is
     * requested with video ads enabled.
     */
    private VideoManager videoManager;
    /**
     * Ticks counted by readTimer, one per run; stopReadTimer resets it to zero and startReadTimer
     * does not.
     */
    int readTime;
    /**
     * Set by stopReadTimer and cleared by startReadTimer; while it is true, readTimer skips the
     * reward check.
     */
    boolean paused = false;

    /**
     * Each run adds one to readTime and schedules the next run one second later before it checks,
     * so the reward path has to cancel that pending run; stopReadTimer does this by removing all
     * handler callbacks. Example: startReadTimer posts the first run at once (readTime 1), so the
     * thirtieth run, about 29 seconds later, reaches 30, reports reward type 2 and stops the
     * timer.
     */
    Runnable readTimer = new Runnable() {
        @Override
        public void run() {
            readTime++;
            handler.postDelayed(readTimer, 1000);
            logging.core.Logger.debug("wwdd","readTime = "+readTime);
            if (!paused && readTime >= 30) {
                reportReward(2);
                stopReadTimer();
            }
        }
    };
    BookApi userApi;
    UserInfo.User user;

    /**
     * The no-argument constructor binds the handler to the looper of the thread that constructs
     * the presenter, so readTimer runs on that thread; handleMessage adds nothing beyond the
     * default.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * The user is fetched once here; loadAd fetches it again when it makes the ad request.
     */
    WebViewActionPresenter(BookApi userApi1) {
        userApi = userApi1;
        user = userApi.fetchUser();
    }


    /**
     * The request runs on the io scheduler and its callbacks run on the main thread; a success
     * calls the view's onArrange, and both an error and completion hide the loading dialog.
     */
    public void reportReward(int rewardType) {
        addSubscription(userApi.postIdAction(rewardType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RewardConsumer.create(WebViewActionPresenter.this), ReportErrorConsumer.create(WebViewActionPresenter.this), ReportCompleteAction.create(WebViewActionPresenter.this)));
    }

    void onRewardReported(Base result) {
        view.onArrange();
    }

    final void onReportFailed(Throwable throwable) {
        view.hideLoadingDialog();
    }

    final void onReportCompleted() {
        view.hideLoadingDialog();
    }

    /**
     * Emits one status string per ad event. onAdClose, onAdFailed and the disabled case also
     * complete the stream, but onAdDisplay and onRewardVideoCached do not, so the subscription
     * stays open until the ad is closed or fails.
     */
    public void loadAd() {
        addSubscription(Observable.create(new Observable.OnSubscribe<String>() {
                                 @Override
                                 public void call(final Subscriber<? super String> subscriber) {
                                     logging.core.Logger.debug("xxxxxloadAD==hasVideoAd=" + XApplication.getInstance().isVideoAdEnabled());
                                     if (XApplication.getInstance().isVideoAdEnabled()) {
                                         logging.core.Logger.debug("xxxxxSpreadManager.getInstance(view) begin");

                                         videoManager = VideoManager.getInstance(view);

                                         // If there is no user, an empty id is sent.
                                         videoManager.request(view, ChannelConfig.getInstance().getExitAdId(), "jifen", userApi.fetchUser() != null ? userApi.fetchUser().id : "", 1, 0, new VideoListener() {
                                             @Override
                                             public void onVideoComplete() {

                                             }

                                             @Override
                                             public void onAdShow() {
                                                 subscriber.onNext("onAdDisplay");//广告已经展示
                                             }

                                             @Override
                                             public void onAdClose() {
                                                 subscriber.onNext("onAdClose");//广告被关闭
                                                 subscriber.onCompleted();
                                             }

                                             @Override
                                             public void onRewardVideoCached() {
                                                 subscriber.onNext("onRewardVideoCached");//广告加载完成
                                             }

                                             @Override
                                             public void onAdFailed(String msg) {
                                                 logging.core.Logger.error("Advertisement: onAdFailed:" + msg);
                                                 logging.core.Logger.debug("xxxxxloadAD===" + msg);
                                                 subscriber.onNext("onAdFailed");//广告加载失败
                                                 subscriber.onCompleted();
                                             }

                                             @Override
                                             public void onAdClick() {

                                             }

                                             @Override
                                             public void onAdVideoBarClick() {

                                             }

                                             @Override
                                             public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                                 if (rewardVerify) {
                                                     reportReward(1);
                                                 }
                                             }
                                         });
                                     } else {
                                         subscriber.onNext("noAd");//没有广告
                                         subscriber.onCompleted();
                                     }

                                 }

                             }
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(StringLoadAction.of(WebViewActionPresenter.this), ThrowableLogAction.instance()));
    }


    /**
     * Only onRewardVideoCached does anything: the ad is shown if the manager reports it ready, and
     * otherwise a short toast appears. The other statuses, and any unknown string, fall through
     * with no effect.
     */
    void showVideoAd(String vastType) {
        switch (vastType) {
            case "onAdFailed":

                break;
            case "onAdClose":

                break;
            case "noAd":

                break;
            case "onAdDisplay":
                break;

            case "onRewardVideoCached":
                if (videoManager.isReady()) {
                    videoManager.showAd();
                } else {
                    Toast.makeText(view, "加载未完成", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    static void handleError(Throwable e) {
    }

    /**
     * Posts readTimer at once rather than after a delay; it is synchronized on the presenter, as
     * stopReadTimer is.
     */
    public synchronized void startReadTimer() {
        paused = false;
        handler.post(readTimer);
    }

    /**
     * Removing every callback and message on the handler cancels readTimer's pending run; calling
     * this while the timer is stopped only resets the count again.
     */
    public synchronized void stopReadTimer() {
        paused = true;
        readTime = 0;
        handler.removeCallbacksAndMessages(null);
    }

}
