/*
 * Presenter for the book-city choice screen. It checks connectivity, loads the quality-select
 * section, pages through liked books, runs a rewarded video ad and reports book selections. Each
 * of these is an RxJava subscription that runs on the io scheduler, delivers on the Android main
 * thread and is registered through addSubscription. Small Action classes in this package route
 * stream callbacks back to methods here, for example AdStatusAction to handleAdStatus and
 * BookCityHideLoadingAction to finishLoading. Paging state lives in pageIndex and hasMore, and
 * videoManager is shared between the ad request and handleAdStatus.
 */
package com.rendatra.novel.ui.recommend;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.utils.DeviceUtils;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.SpHelper;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.VideoManager;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.mvp.utils.AppUtils;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.ChoiceLikeBook;
import com.x.service.entity.QualitySelect;
import com.x.service.entity.user.UserInfo;

import rx.schedulers.Schedulers;

public class BookCityChoicePresenter extends BaseLifecyclePresenter<BookCityChoiceFragment> {
    /**
     * Last non-empty page of liked books received; an empty reply leaves it unchanged.
     */
    public ChoiceLikeBook likeBookData;
    BookApi dataManager;
    private VideoManager videoManager;
    /**
     * True only when the last page held exactly 10 books.
     */
    public boolean hasMore;

    /**
     * Page to request next. It starts at 1, and handleBookList advances it after every reply,
     * whether or not the reply held books.
     */
    public int pageIndex = 1;

    public BookCityChoicePresenter(BookApi dataManager) {
        this.dataManager = dataManager;
    }

    void refreshNetworkState() {
        // A network type of -1 counts as no connection. The content is then hidden, the
        // placeholder is shown, and tapping the placeholder retries through onRetryClick.
        if (NetworkUtils.getNetworkType(view.getActivity()) == -1) {
            view.noNetView.setVisibility(View.VISIBLE);
            view.llAllView.setVisibility(View.GONE);
            view.showToast("请连接网络再试!");
            view.noNetView.setOnClickListener(NoNetRetryClickListener.create(this));
        } else {
            view.noNetView.setVisibility(View.GONE);
            view.llAllView.setVisibility(View.VISIBLE);
            // Quality-select data is fetched only when a connection exists.
            this.addSubscription(dataManager.fetchQualitySelect().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(PresenterBaseAction.create(this), ThrowableHandlerAction.create(this), PresenterVoidAction.create(this)));
        }
    }

    void onRetryClick(View v) {
        refreshNetworkState();

    }


    void showQualitySelect(Base bean) {
        QualitySelect s = (QualitySelect) bean.data;
        view.bindData(s);
    }


    final void onBookListError(Throwable error) {
        view.hideLoadingDialog();
    }

    final void finishRefresh() {
        view.hideLoadingDialog();
    }

    public void loadChoiceLikeBooks() {
        this.addSubscription(dataManager.fetchLikedBooks(pageIndex).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(BookListResultAction.create(this), PresenterThrowableAction.create(this), PresenterRefreshAction.create(this)));
    }

    /**
     * Page 1 replaces the list and later pages are appended. For example, with pageIndex 1 a
     * 10-book reply is shown, sets hasMore and moves pageIndex to 2; a 4-book reply on page 2 is
     * appended, clears hasMore and moves pageIndex to 3. A null or empty reply clears hasMore and,
     * on page 1 only, empties the adapter.
     */
    void handleBookList(Base bean) {

        if (bean != null && ((ChoiceLikeBook) bean.data).book_list != null && ((ChoiceLikeBook) bean.data).book_list.size() > 0) {
            likeBookData = (ChoiceLikeBook) bean.data;
            // A full page holds 10 books, so more may follow.
            if (((ChoiceLikeBook) bean.data).book_list.size() == 10) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            if (pageIndex == 1) {
                view.showLikeBooks(((ChoiceLikeBook) bean.data).book_list);
            } else {
                view.appendLikeBooks(((ChoiceLikeBook) bean.data).book_list);
            }
        } else {
            hasMore = false;
            if (pageIndex == 1) {
                if (view.likeBookAdapter != null) {
                    view.likeBookAdapter.setItems(null);
                }
            }
        }
        // The page advances even when no books came back, so the next call asks for the following
        // page.
        pageIndex++;
        view.hideLoadingDialog();
        view.onVipClick();
    }

    void onQualitySelectFailed(Throwable throwable) {
        view.onVipClick();
        view.hideLoadingDialog();
    }

    final void finishBookLoading() {
        view.onVipClick();
        view.hideLoadingDialog();
    }

    public boolean isLoggedIn() {
        // Logged in means fetchUser returns a user; the user is fetched again on every call.
        return dataManager.fetchUser() != null;
    }

    public UserInfo.User getUser() {
        return dataManager.fetchUser();
    }

    void loadJifenTask() {
        // Reports the task under the user id, or under the device id when no user is logged in.
        // Completion hides the loading dialog through finishLoading.
        this.addSubscription(dataManager.fetchSeeVideoEnd(getUser() != null ? getUser().id : DeviceUtils.getDeviceId(view.getContext()), "jifen", "").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(SilentBaseAction.getInstance(), PresenterErrorAction.create(this), BookCityHideLoadingAction.create(this)));

    }

    static void consumeBase(Base base) {
    }

    void onLikeError(Throwable throwable) {
        view.hideLoadingDialog();
    }

    final void finishLoading() {
        view.hideLoadingDialog();
    }

    public void loadRewardVideo() {
        // subscribeOn puts the ad request on an io thread. AdStatusAction handles each status
        // string on the main thread, and IgnoreErrorAction receives any error.
        this.addSubscription(rx.Observable.create(new rx.Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                requestVideo((rx.Subscriber) subscriber);
            }

            public void requestVideo(rx.Subscriber<? super String> subscriber) {
                view.hideLoadingDialog();
                logging.core.Logger.debug("xxxxx" + "SpreadManager.getInstance(view) begin");
                // Kept in the field so that handleAdStatus can show the ad once it is cached; this
                // assignment runs before the listener can emit anything.
                videoManager = VideoManager.getInstance(view.getContext());
                // Without a logged-in user an empty id is sent here, whereas loadJifenTask falls
                // back to the device id.
                videoManager.request(view.getContext(), ChannelConfig.getInstance().getVideoAdId(), "jifen", getUser() != null ? getUser().id : "", 2, 30, new VideoListener() {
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
                        // Of the listener callbacks, only close and failure complete the stream.
                        subscriber.onNext("onAdClose");
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onRewardVideoCached() {
                        subscriber.onNext("onRewardVideoCached");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // A verified reward reports the jifen task directly, outside the status
                        // stream.
                        if (rewardVerify) {
                            loadJifenTask();
                        }
                    }

                    @Override
                    public void onAdFailed(String message) {
                        logging.core.Logger.debug("novelLog:" + message);
                        subscriber.onNext("noAd");
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onAdClick() {

                    }
                });
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(AdStatusAction.create(this), IgnoreErrorAction.getInstance()));
    }

    /**
     * Reacts to the strings emitted by loadRewardVideo. "noAd" shows a toast,
     * "onRewardVideoCached" plays the ad, and every other string has no effect.
     */
    void handleAdStatus(String s) {
        if (s.equals("onAdFailed")) {
        } else if (s.equals("onAdClose")) {
        } else if (s.equals("noAd")) {
            view.showToast("视频暂时不可观看");
        } else if (s.equals("onAdDisplay")) {

        } else if (s.equals("onRewardVideoCached")) {
            // showAd is called only when the manager reports that it is ready; otherwise the user
            // is told that loading has not finished.
            if (videoManager.isReady()) {
                videoManager.showAd();
            } else {
                Toast.makeText(view.getContext(), "加载未完成", Toast.LENGTH_SHORT).show();
            }

        }
    }

    static void consumeError(Throwable throwable) {
    }

    public void requestSelectBook(String type, String bookId, String title, String name, String page, int pos) {
        SpHelper.getInstance().getInt("SEX", 1);
        // Sends a selectBook report. Besides the arguments, it carries the app version code, the
        // current time in milliseconds, the user id (or "0" with no user), the device id and a
        // 1-based position, so pos 0 is sent as "1".
        this.addSubscription(this.dataManager.submitReport("selectBook", type, bookId, title, "0", "" + AppUtils.getVersionCode(this.view.getContext()), "" + System.currentTimeMillis(), this.dataManager.fetchUser() == null ? "0" : this.dataManager.fetchUser().id, name, page, DeviceUtils.getDeviceId(this.view.getActivity()), String.valueOf(pos + 1)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(NoopBaseAction.getInstance(), ThrowableLogAction.getInstance()));
    }

    static void logResponse(Base response) {
        // The payload is itself a Base, and its message and errorCode are logged.
        Base base = (Base) response.data;
        Log.i("http", "http" + base.message);
        Log.i("http", "http" + base.errorCode);
    }

    static void ignoreError(Throwable error) {
        if(error instanceof ApiException) {
        }

    }
}
