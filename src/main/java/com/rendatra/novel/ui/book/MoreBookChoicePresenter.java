/*
 * Drives a paged list of selected books for MoreBookChoiceActivity, plus a rewarded video ad and
 * report submission. Each request is an RxJava stream subscribed on the io scheduler, observed on
 * the main thread and kept through addSubscription, with the small Action classes in this package
 * routing results back to the package-private handlers here. Paging state lives in pageNo:
 * loadNextPage increments it before requesting, onBooksLoaded uses it to choose between replacing
 * and appending, and onBooksError decrements it. showRewardAd turns ad listener callbacks into
 * string events for onAdEvent, and a verified reward calls loadIntegral.
 */
package com.rendatra.novel.ui.book;

import android.util.Log;
import android.widget.Toast;

import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.utils.DeviceUtils;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.SpHelper;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.VideoManager;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.mvp.util.CommonUtils;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.QualitySelect;
import com.x.service.entity.user.UserInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreBookChoicePresenter extends PullToRefreshRecyclerActivityPresenter<MoreBookChoiceActivity> {

    /**
     * Number of the last page requested, 0 before any, so the first loadNextPage asks for page 1.
     * onBooksLoaded reads the current value when the response arrives, not the value that was sent
     * with the request.
     */
    private int pageNo = 0;

    /**
     * Assigned inside showRewardAd's subscription and read by onAdEvent when the cached event
     * arrives; it is null until showRewardAd has been subscribed.
     */
    private VideoManager videoManager;
    BookApi service;

    MoreBookChoicePresenter(BookApi service) {
        this.service = service;
    }

    @Override
    public void loadData() {
        loadNextPage();
    }

    /**
     * Initial load and load-more share one path; pagerIndex is ignored because the page number is
     * tracked in pageNo.
     */
    @Override
    public void loadMore(int pagerIndex) {
        loadNextPage();
    }

    /**
     * Resetting to 0 first makes the next request ask for page 1, so onBooksLoaded replaces the
     * shown list instead of appending to it.
     */
    public void refresh() {
        pageNo = 0;
        loadNextPage();
    }

    /**
     * The id and type come from the hosting activity's intent extras, passed on as null when
     * absent. Example: after two successful loads pageNo is 2, so this call requests page 3.
     */
    public void loadNextPage() {
        pageNo++;
        addSubscription(service
                .fetchQualityBooks(view.getIntent().getStringExtra("id"), pageNo, view.getIntent().getStringExtra("type"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(MoreBookChoiceSuccessAction.create(this), MoreBookChoiceErrorAction.create(this)));
    }

    /**
     * Exactly 10 books keeps load-more enabled; a shorter page or a null response ends paging.
     * Page 1 replaces the list and later pages append, e.g. page 3 extends what pages 1 and 2
     * showed.
     */
    void onBooksLoaded(Base<QualitySelect> booksPage) {
        if (booksPage != null) {
            // a full page of 10 books means more pages may follow
            if (booksPage.data.list.size() == 10) {
                loadMoreEnabled = true;
            } else {
                loadMoreEnabled = false;
            }
            if (pageNo == 1){
                view.showBooks(booksPage.data.list);
            }else {
                view.appendBooks(booksPage.data.list);
            }
        } else {
            loadMoreEnabled = false;
        }
        view.autoRefresh();
        view.hideLoadingDialog();
    }

    /**
     * Only API errors and a missing network show a message; any other error shows nothing.
     */
    final void onBooksError(Throwable error) {
        // Undoing loadNextPage's increment makes the next attempt ask for the same page again,
        // e.g. a failed page 3 leaves pageNo at 2.
        pageNo--;
        view.hideLoadingDialog();
        if (error instanceof ApiException) {
            view.showMessage(error.getMessage());
        } else if (!NetworkUtils.isNetworkAvailable(view)) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

    /**
     * Reports a finished reward video, identifying the user by id when logged in or else by device
     * id; the response is dropped, while error and completion both hide the loading dialog.
     */
    void loadIntegral() {
        addSubscription(service.fetchSeeVideoEnd(getUser() != null ? getUser().id : DeviceUtils.getDeviceId(view), "jifen", "")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(BaseDataAction.getInstance(), MoreBookChoiceThrowableAction.create(this), MoreBookChoiceHideAction.create(this)));
    }

    static void ignoreBase(Base base) {

    }

    void hideLoadingOnError(Throwable error) {
        view.hideLoadingDialog();
    }

    final void hideLoading(){
        view.hideLoadingDialog();
    }

    /**
     * Wraps the ad listener in an Observable of event names: the ad request starts on
     * subscription, onAdShow and onRewardVideoCached emit events, onAdClose and onAdFailed emit a
     * last event and complete, and a verified reward calls loadIntegral directly rather than
     * through the stream.
     */
    public void showRewardAd() {

        addSubscription(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                view.hideLoadingDialog();
                logging.core.Logger.debug("xxxxxSpreadManager.getInstance(view) begin");
                videoManager = VideoManager.getInstance(view);
                // The user id is sent when logged in, otherwise an empty string; unlike
                // loadIntegral, no device id is used here.
                videoManager.request(view, ChannelConfig.getInstance().getVideoAdId(), "jifen", getUser() != null ? getUser().id : "",
                        2,
                        100, new VideoListener() {
                            @Override
                            public void onRewardVerify(boolean b, int i, String s) {
                                // Only a verified reward grants points; the count and name
                                // arguments are not used.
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
                                // A failure reaches onAdEvent as noAd, the event that shows a
                                // toast; the failure text is only logged.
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
                .subscribe(MoreBookChoiceAdResultAction.create(this), ThrowableIgnoreAction.getInstance()));
    }

    void onAdEvent(String event){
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

    static void ignoreThrowable(Throwable error) {

    }

    /**
     * Both user methods query BookApi on each call, so they follow the current login state.
     */
    public boolean hasUser() {
        return service.fetchUser() != null;
    }

    public UserInfo.User getUser() {
        return service.fetchUser();
    }

    /**
     * Submits a selection report with the fixed name selectBook, the caller's keys, version code,
     * current time in milliseconds, user id or 0 when logged out, device id and a one-based
     * position, e.g. row 0 is sent as 1.
     */
    public void requestBooks(String eventKey, String typeKey, String labelKey, String sexKey, String chapterKey, int position){
        SpHelper.getInstance().getInt("SEX", 1);
        addSubscription(service.submitReport(
                "selectBook",
                eventKey,
                typeKey,
                labelKey,
                "0",
                ""+CommonUtils.getVersionCode(view),
                ""+System.currentTimeMillis(),
                service.fetchUser()==null?"0":service.fetchUser().id,
                sexKey,
                chapterKey,
                DeviceUtils.getDeviceId(view),
                String.valueOf(position+1)
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(BaseResultLogAction.getInstance(), ThrowableLogAction.getInstance()));
    }

    /**
     * Requires base.data to hold a Base; its message and error code are logged under the http tag.
     */
    static void logResponse(Base base) {
        // the report result is wrapped in the data field
        Base response = (Base) base.data;
        Log.i("http","http"+response.message);
        Log.i("http","http"+response.errorCode);
    }

    /**
     * Report errors delivered through ThrowableLogAction end here with no visible effect.
     */
    static void ignoreError(Throwable error) {
        if(error instanceof ApiException){
        }
    }
}
