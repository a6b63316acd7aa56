/*
 * Presenter for the recommendation fragment. It loads the home book city, the ranking tabs and
 * sorted book lists from BookApi, running each request on the io scheduler and its callbacks on
 * the main thread, where they update the view. It also sends a filter report and runs a rewarded
 * video ad that asks the server for a score once the reward is verified. Every request is
 * registered through addSubscription. The first successful ranking result is cached in rangeList
 * and reused by later ranking loads.
 */
package com.rendatra.novel.ui.recommend;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.utils.DeviceUtils;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.SpHelper;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.VideoManager;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.mvp.util.AppInfo;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.BookList;
import com.x.service.entity.HomeBookCity;
import com.x.service.entity.RangeList;
import com.x.service.entity.user.UserInfo;

import java.util.List;

import javax.inject.Inject;

import logging.core.Logger;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class BookRecommendPresenter extends BaseLifecyclePresenter<BookRecommendFragmentNew> {

    BookApi bookService;

    /**
     * Holds the first ranking response whose ok flag is true. While it is non-null, loadRanking
     * skips the network and only calls showRanking.
     */
    RangeList rangeList;
    /**
     * Assigned inside the ad subscription and read by onAdEvent when the cached event arrives, so
     * that branch relies on request having run first.
     */
    private VideoManager videoManager;

    @Inject
    BookRecommendPresenter(BookApi bookService) {
        this.bookService = bookService;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A network type of -1 is treated as offline. Otherwise type 1, 2 and 3 map to male, female
     * and press, and any other value keeps the male default; for example, type 0 requests the male
     * city.
     */
    public void loadBookCity(final int type) {
        if (NetworkUtils.getNetworkType(view.getActivity()) == -1) {
            view.noNetView.setVisibility(View.VISIBLE);
            view.llAllView.setVisibility(View.GONE);
            view.showToast("请连接网络再试!");
            // Each offline call sets a new listener in place of the old one, so every tap on the
            // no-network view retries once with the same type.
            view.noNetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadBookCity(type);
                }
            });
        } else {
            view.noNetView.setVisibility(View.GONE);
            view.llAllView.setVisibility(View.VISIBLE);
            String sex = "male";
            switch (type) {
                case 1:
                    sex = "male";
                    break;
                case 2:
                    sex = "female";
                    break;
                case 3:
                    sex = "press";
                    break;
            }
            // The request runs on the io scheduler and its callbacks on the main thread, because
            // they touch the view.
            addSubscription(bookService.fetchHomeBookCity(sex)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(
                            o -> onBookCityLoaded(o),
                            e -> onBookCityError(e),
                            () -> onBookCityComplete()
                    ));
        }

    }

    private void onBookCityLoaded(Base<HomeBookCity> resp) {
        view.bindHomeBookCity(resp.data);
        view.stopRefreshing();
        view.hideLoadingDialog();
    }

    /**
     * The error and completion callbacks both clear the refresh indicator and the loading dialog,
     * so the UI is reset however the stream ends. The error itself is not shown.
     */
    final
    void onBookCityError(Throwable e) {
        view.stopRefreshing();
        view.hideLoadingDialog();
    }

    final void onBookCityComplete() {
        view.stopRefreshing();
        view.hideLoadingDialog();
    }

    /**
     * The report is sent at once. The gender is read from the stored SEX preference rather than
     * from an argument, and the page is sent one-based.
     */
    public void loadBooksByFilter(String major, String minor, String tag, String sort, String status, int page) {
        // The thread is started and left running on its own, so the 1.5 second sleep does not hold
        // up the report below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        String gender = "male";
        // The default of 1 means male when nothing is stored, and values outside 1 to 3 also stay
        // male.
        int sex = SpHelper.getInstance().getInt("SEX", 1);
        switch (sex) {
            case 1:
                gender = "male";
                break;
            case 2:
                gender = "female";
                break;
            case 3:
                gender = "press";
                break;
        }
        // Sends "0" as the user id when nobody is logged in.
        String userId = bookService.fetchUser() == null ? "0" : bookService.fetchUser().id;
        // Page numbers are sent one-based, so page 0 goes out as "1". The current time in
        // milliseconds and the app version are sent as strings.
        addSubscription(bookService
                .submitReport(
                        gender,
                        major,
                        minor,
                        tag,
                        "0",
                        "" + AppInfo.getAppVersion(view.getContext()),
                        "" + System.currentTimeMillis(),
                        userId,
                        sort,
                        status,
                        DeviceUtils.getDeviceId(view.getActivity()),
                        String.valueOf(page + 1))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        o -> logResponse(o),
                        e -> ignoreError(e)));
    }

    /**
     * Logs the message and error code of the nested data object. This throws if resp.data is null.
     */
    private static void logResponse(Base<Base> resp) {
        Base<Base> base = resp.data;
        Log.i("http", "http" + base.message);
        Log.i("http", "http" + base.errorCode);
    }

    /**
     * Every error is dropped, ApiException included, so a failed report has no visible effect.
     */
    static void ignoreError(Throwable e) {
        if (e instanceof ApiException) {

        }
    }

    public boolean isLoggedIn() {
        return bookService.fetchUser() != null;
    }

    public UserInfo.User getUser() {
        return bookService.fetchUser();
    }

    /**
     * Identifies the caller by user id, or by device id when logged out, with the fixed tag
     * "jifen". The response is discarded; the stream only hides the loading dialog when it ends.
     */
    void requestScore() {
        addSubscription(bookService.fetchSeeVideoEnd(getUser() != null ? getUser().id : DeviceUtils.getDeviceId(view.getContext()), "jifen", "")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        o -> ignoreResponse(o),
                        e -> onDataError(e),
                        () -> onDataComplete())
        );
    }

    private static void ignoreResponse(Base resp) {
    }


    final
    void onDataError(Throwable e) {
        view.hideLoadingDialog();
    }

    final
    void onDataComplete() {
        view.hideLoadingDialog();
    }

    /**
     * Wraps the ad SDK callbacks in an Observable. The ad request starts when the stream is
     * subscribed, on the io scheduler. Shown, cached, closed and failed callbacks each emit a
     * string that onAdEvent handles on the main thread, and a close or a failure completes the
     * stream.
     */
    public void showRewardVideo() {
        addSubscription(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                view.hideLoadingDialog();
                Logger.debug("xxxxxSpreadManager.getInstance(view) begin");
                videoManager = VideoManager.getInstance(view.getContext());
                // The user id passed to the SDK is empty when nobody is logged in. The reward
                // callback triggers requestScore, which reports to the server separately from this
                // stream.
                videoManager.request(view.getContext(), ChannelConfig.getInstance().getVideoAdId(), "jifen",
                        getUser() != null ? getUser().id : "", 2, 100, new VideoListener() {
                            @Override
                            public void onRewardVerify(boolean b, int i, String s) {
                                // The score is requested only when the reward is reported as
                                // verified.
                                if (b) {
                                    requestScore();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                // 激励视频播放完成
                            }

                            @Override
                            public void onAdShow() {
                                // 广告曝光回调
                                subscriber.onNext("onAdDisplay");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                // 广告点击回调
                            }

                            @Override
                            public void onAdClose() {
                                // 广告关闭回调
                                subscriber.onNext("onAdClose");
                                // Completing after close ends the event stream that onAdEvent
                                // receives.
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onRewardVideoCached() {
                                //视频广告缓存完成
                                subscriber.onNext("onRewardVideoCached");
                            }

                            @Override
                            public void onAdFailed(String s) {
                                // 广告请求失败/渲染失败
                                Logger.debug("novelLog:" + s);
                                // Failures reach onAdEvent as "noAd", which shows a toast saying
                                // the video can't be watched right now.
                                subscriber.onNext("noAd");
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onAdClick() {
                                // 广告点击回调
                            }
                        });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        o -> onAdEvent(o),
                        e -> ignoreThrowable(e)));
    }

    /**
     * Only "noAd" and "onRewardVideoCached" cause any action. A cached video is shown if the
     * manager reports it is ready; otherwise a toast says loading has not finished. The other
     * events are accepted and ignored.
     */
    private void onAdEvent(String o) {
        if (o.equals("onAdFailed") || o.equals("onAdClose")) {
        } else if (o.equals("noAd")) {
            view.showToast("视频暂时不可观看");
        } else if (o.equals("onAdDisplay")) {                    // 已经显示了广告

        } else if (o.equals("onRewardVideoCached")) {      // 广告视频缓存完成
            if (videoManager.isReady()) {
                videoManager.showAd();
            } else {
                Toast.makeText(view.getContext(), "加载未完成", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Errors from the ad stream are dropped without feedback.
     */
    private static void ignoreThrowable(Throwable thr) {
    }

    /**
     * Offline handling is the same as in loadBookCity. Once rangeList is set, later calls only
     * call showRanking, so a different type after a success reuses the cached ranking.
     */
    void loadRanking(final int type) {
        if (NetworkUtils.getNetworkType(view.getActivity()) == -1) {
            view.noNetView.setVisibility(View.VISIBLE);
            view.llAllView.setVisibility(View.GONE);
            view.showToast("请连接网络再试!");
            view.noNetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadRanking(type);
                }
            });
        } else {
            view.noNetView.setVisibility(View.GONE);
            view.llAllView.setVisibility(View.VISIBLE);
            if (rangeList != null) {
                view.showRanking();
            } else {
                String gender = "male";
                switch (type) {
                    case 1:
                        gender = "male";
                        break;
                    case 2:
                        gender = "female";
                        break;
                    case 3:
                        gender = "press";
                        break;
                }
                Logger.debug("xxxgetRankingLst begin");
                addSubscription(bookService.fetchRangeList(gender)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(o -> onRankingLoaded(o),
                                e -> onRankingError(e),
                                () -> onRecommendComplete()));
            }
        }
    }

    /**
     * Only a response with ok set to true is cached and shown. When the fragment argument
     * inputtype is 1, a "分类" tab whose _id is PathConfig.cacheRootDir is inserted at index 0, so
     * ranges must be non-null. The list is also written into the fragment's arguments under
     * "range_tAB" before showRanking is called.
     */
    private void onRankingLoaded(RangeList rankingLst) {
        if (rankingLst.ok) {
            if (view.getArguments().getInt("inputtype", 0) == 1) {
                RangeList.Range range = new RangeList.Range();
                range._id = PathConfig.cacheRootDir;
                range.cover = "";
                range.title = "分类";
                range.is_show_hot = 0;
                rankingLst.ranges.add(0, range);
            }
            rangeList = rankingLst;
            Bundle bundle = view.getArguments();
            bundle.putSerializable("range_tAB", rankingLst);
            view.setArguments(bundle);
            view.showRanking();
        }
        // The dialog is hidden even when ok is false. In that case nothing is cached, so the next
        // loadRanking call requests again.
        view.hideLoadingDialog();
        Logger.debug("xxxgetRankingLst end");
    }

    /**
     * An error message appears only if the network is unavailable when the error arrives; other
     * failures just hide the dialog.
     */
    private void onRankingError(Throwable e) {
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showError("网络不可用，请检查网络");
        }
        view.hideLoadingDialog();
    }

    final void onRecommendComplete() {
        view.hideLoadingDialog();
    }

    /**
     * Requests the list for sortId with the fixed arguments 0 and 8. The result goes to
     * showRankBooks.
     */
    void loadBookList(String sortId) {
        addSubscription(
                bookService.fetchBookListSorted(sortId, 0, 8)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(
                                o -> onBookListLoaded(o),
                                e -> onBookListError(e),
                                () -> onDataFinished()));
    }

    private void onBookListLoaded(BookList data) {
        // A null response, a null list or an empty list are all passed to the view as null, so the
        // view sees one "no books" case.
        if (data != null && data.books != null && data.books.size() > 0) {
            view.showRankBooks(data.books);
        } else {
            view.showRankBooks((List) null);
        }
        view.stopRefreshing();
        view.hideLoadingDialog();
    }

    private void onBookListError(Throwable e) {
        view.stopRefreshing();
        view.hideLoadingDialog();
    }

    final void onDataFinished() {
        view.stopRefreshing();
        view.hideLoadingDialog();
    }
}
