/*
 * Backs MoreClassifyActivity with a category listing chosen by stored gender, a rewarded video ad
 * that grants points, report submission and sign-task navigation handlers. Requests are RxJava
 * streams subscribed on the io scheduler, observed on the main thread and kept through
 * addSubscription, and the package's Action classes route each result back to a handler here.
 * Unlike MoreBookChoicePresenter there is no paging: loadMore is empty and the categories arrive
 * in one response. showRewardAd converts ad listener callbacks into string events consumed by
 * onAdEvent, and a verified reward calls loadIntegral.
 */
package com.rendatra.novel.ui.book;

import android.util.Log;
import android.widget.Toast;

import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.DeviceUtils;
import com.rendatra.novel.utils.SpHelper;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.VideoManager;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.mvp.util.CommonUtils;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.HomeBookCity;
import com.x.service.entity.user.UserInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreClassifyPresenter extends PullToRefreshRecyclerActivityPresenter<MoreClassifyActivity> {

    /**
     * Assigned when showRewardAd's stream is subscribed and read by onAdEvent on the cached event;
     * null before that.
     */
    private VideoManager videoManager;
    BookApi service;

    MoreClassifyPresenter(BookApi service) {
        this.service = service;
    }

    @Override
    public void loadData() {
        // Categories load only when the activitytype extra is 0 or absent, since 0 is the default;
        // any other value loads nothing on start.
        if (view.getIntent().getIntExtra("activitytype", 0) == 0) {
            loadSignInfo();
        }
    }

    /**
     * 加载分类
     */
    private void loadSignInfo() {
        // The SEX preference defaults to 1; 1 maps to male, 2 to female and any other value, e.g.
        // 0 or 3, to press.
        int sex = SpHelper.getInstance().getInt("SEX", 1);
        // After a success both onBookCityLoaded and the completion handler run, so the refresh
        // indicator and dialog are cleared twice; an error runs only onBookCityError.
        addSubscription(service.fetchHomeBookCity(sex == 1 ? "male" : sex == 2 ? "female" : "press")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(MoreClassifyLoadAction.create(this), MoreClassifyErrorAction.create(this), MoreClassifyHideAction.create(this)));
    }

    /**
     * Shows the whole category payload at once, with no page bookkeeping.
     */
    void onBookCityLoaded(Base<HomeBookCity> response) {
        view.showBooks(response.data);
        view.autoRefresh();
        view.hideLoadingDialog();

    }

    /**
     * The failure is not shown to the user; only the loading state is cleared.
     */
    final void onBookCityError(Throwable error) {
        view.autoRefresh();
        view.hideLoadingDialog();
    }

    final void hideLoading() {

        view.autoRefresh();
        view.hideLoadingDialog();
    }

    /**
     * Has no body, so a load-more request fetches nothing.
     */
    @Override
    public void loadMore(int pagerIndex) {

    }

    /**
     * Posts a simple action instead of calling loadSignInfo, so a refresh does not reload the
     * categories in this class.
     */
    public void refresh() {
        addSubscription(service.postSimpleAction()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BookCityLoadSuccessAction.create(this), BookCityLoadErrorAction.create(this)));
    }

    /**
     * Opens the sign score task screen whatever the response contains.
     */
    void openSignTask(Base response) {
        SignScoreTaskActivity.start(view);
    }

    void handleSignError(Throwable error) {
        // Only ApiException codes lead anywhere: code 6 calls LoginActivity.startWithBackUi with 1
        // and code 1 opens the sign task screen; other errors and codes do nothing.
        if (error instanceof ApiException) {
            if (((ApiException) error).getCode() == 6) {
                LoginActivity.startWithBackUi(view, 1);
            }
            if (((ApiException) error).getCode() == 1) {
                SignScoreTaskActivity.start(view);
            }
        }
    }

    void loadIntegral() {
        // Reports the finished reward video, using the user id when logged in or the device id
        // otherwise, with separate handlers for result, failure and completion.
        addSubscription(service.fetchSeeVideoEnd(getUser() != null ? getUser().id : DeviceUtils.getDeviceId(view), "jifen", "")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(BookCityBaseResultAction.getInstance(), BookCityFailureAction.create(this), BookCityRefreshAction.create(this)));
    }

    /**
     * Has no body; the response it receives is dropped.
     */
    static void ignoreBase(Base base) {

    }

    /**
     * This and hideLoadingOnComplete dismiss only the dialog, while hideLoading also stops the
     * refresh indicator.
     */
    void hideLoadingOnError(Throwable error) {
        view.hideLoadingDialog();
    }

    final void hideLoadingOnComplete() {
        view.hideLoadingDialog();
    }

    /**
     * Same ad flow as in MoreBookChoicePresenter: the request starts on subscription, show and
     * cache callbacks emit events, close and failure emit a final event and complete, and a
     * verified reward calls loadIntegral outside the stream.
     */
    public void showRewardAd() {

        addSubscription(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                view.hideLoadingDialog();
                logging.core.Logger.debug("xxxxxSpreadManager.getInstance(view) begin");
                videoManager = VideoManager.getInstance(view);
                // Sends the user id when logged in, otherwise an empty string, with no device id
                // fallback.
                videoManager.request(view, ChannelConfig.getInstance().getVideoAdId(), "jifen", getUser() != null ? getUser().id : "",
                        2,
                        100, new VideoListener() {
                            @Override
                            public void onRewardVerify(boolean b, int i, String s) {
                                // Points are requested only for a verified reward; the count and
                                // name are ignored.
                                if (b) {
                                    loadIntegral();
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
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onRewardVideoCached() {
                                subscriber.onNext("onRewardVideoCached");
                            }

                            @Override
                            public void onAdFailed(String s) {
                                logging.core.Logger.debug("novelLog:" + s);
                                // Failure is turned into noAd, which onAdEvent shows as a toast;
                                // the failure text is only logged.
                                subscriber.onNext("noAd");
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onAdClick() {

                            }
                        });
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BookCityStringAction.create(this), EmptyThrowableAction.getInstance()));
    }

    /**
     * Receives the event names emitted by showRewardAd on the main thread; only noAd and
     * onRewardVideoCached lead to an action.
     */
    void onAdEvent(String event) {
        if (event.equals("onAdFailed")) {
        } else if (event.equals("onAdClose")) {
        } else if (event.equals("noAd")) {
            view.showToast("视频暂时不可观看");
        } else if (event.equals("onAdDisplay")) {
        } else if (event.equals("onRewardVideoCached")) {
            // the reward video is shown as soon as it has been cached
            if (videoManager.isReady()) {
                videoManager.showAd();
            } else {
                Toast.makeText(view, "加载未完成", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Has no body; ad-stream errors passed in through EmptyThrowableAction end here.
     */
    static void ignoreThrowable(Throwable error) {

    }

    /**
     * Both user methods query BookApi on each call, so they track the current login state.
     */
    public boolean hasUser() {
        return service.fetchUser() != null;
    }

    public UserInfo.User getUser() {
        return service.fetchUser();
    }

    /**
     * The first report argument is the stored gender: 1, the default, sends male and every other
     * value sends female, unlike loadSignInfo, which maps 2 to female and others to press.
     * Position is sent one-based, e.g. 4 becomes 5.
     */
    public void loadBookList(String eventKey, String typeKey, String labelKey, String sexKey, String chapterKey, int position) {
        int currentGender = SpHelper.getInstance().getInt("SEX", 1);
        addSubscription(service.submitReport(
                currentGender == 1 ? "male" : "female",
                eventKey,
                typeKey,
                labelKey,
                "0",
                "" + CommonUtils.getVersionCode(view),
                "" + System.currentTimeMillis(),
                service.fetchUser() == null ? "0" : service.fetchUser().id,
                sexKey,
                chapterKey,
                DeviceUtils.getDeviceId(view),
                String.valueOf(position + 1)
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(EmptyBaseAction.getInstance(), CheckThrowableAction.getInstance()));
    }

    /**
     * Requires base.data to hold a Base; logs its message and error code under the http tag.
     */
    static void logResponse(Base base) {
        // the report result is wrapped in the data field
        Base response = (Base) base.data;
        Log.i("http", "http" + response.message);
        Log.i("http", "http" + response.errorCode);
    }

    /**
     * Report errors routed through CheckThrowableAction end here without any visible effect.
     */
    static void ignoreError(Throwable error) {
        if (error instanceof ApiException) {

        }
    }
}
