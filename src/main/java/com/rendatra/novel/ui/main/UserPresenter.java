/*
 * Presenter for UserFragment. Each load method starts a BookApi request on the io scheduler,
 * observes it on the Android main thread, pushes the result into the view and registers the
 * subscription through addSubscription. Two fields carry state between calls: taskList, filled by
 * loadTaskList, sets the reward amount in loadRewardAd, and videoManager, assigned in
 * loadRewardAd, is read again when that method's status stream reports a cached video.
 * loadAdConfig always ends in loadRewardAd, and a successful token login goes on to push alias
 * binding and registration-id upload.
 */
package com.rendatra.novel.ui.main;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.utils.DeviceUtils;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.SpHelper;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.VideoManager;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.mvp.util.DeviceInfoProvider;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.user.NewTaskList;
import com.x.service.entity.user.UserInfo;
import com.x.service.entity.user.VipInfo;

import rx.schedulers.Schedulers;

public class UserPresenter extends BaseLifecyclePresenter<UserFragment> {
    /**
     * 网络请求接口
     */
    BookApi service;
    /**
     * Stays null until loadTaskList succeeds; until then loadRewardAd falls back to its default
     * reward.
     */
    private NewTaskList taskList;

    UserPresenter(BookApi service) {
        this.service = service;
    }

    public void loadVipInfo() {
        addSubscription(service.fetchVipInfo()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((base) -> {
                            // base.data is cast to VipInfo, and the loading dialog is hidden only
                            // after the popup is shown.
                            view.showPopup((VipInfo) base.data);
                            view.hideLoadingDialog();
                        },
                        (throwable) -> {
                            view.hideLoadingDialog();
                        }));
    }

    public void loadUserInfo() {
        addSubscription(service.fetchCurrentUser()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((userInfo) -> {
                            view.hideLoadingDialog();

                            view.updateUserInfo(userInfo.user);
                        },
                        (throwable) -> {
                            view.hideLoadingDialog();
                            if (throwable instanceof ApiException) {
                                // Only ApiException code 6 counts as a lost session: a "login_out"
                                // event carrying an empty UserInfo is posted and the view's user
                                // is cleared. Every other error just hides the dialog.
                                if (((ApiException) throwable).getCode() == 6) {
                                    com.event.bus.EventBus.get().post("login_out", new UserInfo());
                                    view.updateUserInfo(null);
                                }
                            }
                        }));
    }

    /**
     * 判读用户是否已经登陆
     */
    public boolean isLoggedIn() {
        UserInfo.User user = service.fetchUser();
        // Logged in means only that fetchUser returned a non-null user; the server is not
        // contacted.
        return user != null;
    }

    public UserInfo.User getUser() {

        return service.fetchUser();
    }

    /**
     * Loading the first notice page marks the notices read on the server; the result is not used.
     */
    public void markNoticesRead() {
        // There is no observeOn because neither handler touches the view, and the empty error
        // handler drops any failure silently.
        addSubscription(service.fetchNotices(1)
                .subscribeOn(Schedulers.io())
                .subscribe((notices) -> {
                }, (throwable) -> {
                }));
    }

    /**
     * 获取广告配置
     */
    public void loadAdConfig() {
        // The config is requested for the current channel id and the app version code sent as a
        // string; view.getContext() means the view must be attached when this is called.
        addSubscription(service.fetchAdConfig(ChannelConfig.getInstance().getChannelId(), String.valueOf(DeviceInfoProvider.getVersionCode(view.getContext())))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((config) -> {
                            // A null config leaves the previously stored config in place.
                            if (config != null) {
                                XApplication.getInstance().setAdConfig(config);
                            }
                            // The reward ad is requested whether the config call succeeds or
                            // fails, so a failed config still leads to an ad attempt based on the
                            // existing settings.
                            loadRewardAd();
                        }, (throwable) -> {
                            loadRewardAd();
                        }
                        , () -> {
                        }));
    }

    public void loadTaskList() {
        addSubscription(service.fetchNewTasks()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((list) -> {
                    taskList = list;
                    view.hideLoadingDialog();
                }, (throwable) -> {
                    view.hideLoadingDialog();
                    // Server-side ApiExceptions show nothing. Other errors show the network
                    // message only when the device has no network, so a timeout on a working
                    // network stays silent.
                    if (!(throwable instanceof ApiException)) {
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            view.showError("网络不可用，请检查网络");
                        }
                    }
                }));
    }

    public void loginWithAliyun(String mToken) {
        Log.i("aliyunLogin", "开始执行 userfragment");
        addSubscription(service.fetchUserInfoByToken(mToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((info) -> {
                    // The view receives info.user before errorCode is checked, so it is updated
                    // even when the token is rejected.
                    view.updateUserInfo(info.user);
                    if (info.errorCode == 0) {
                        // The Handler is created on the main thread, because delivery is observed
                        // there. It waits 2500 ms before posting "after_login" and hiding the
                        // dialog, so the dialog stays up for 2.5 seconds after a successful login.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                com.event.bus.EventBus.get().post("after_login", info);

                                view.hideLoadingDialog();
                            }
                        }, 2500);
                        // Both push calls run at once, without waiting for the delayed event.
                        bindJpushAlias();
                        registerJpushId();
                    } else {
                        view.showToast("token校验失败,请重试");
                    }
                }, throwable -> {
                    if (!NetworkUtils.isNetworkAvailable(view.getActivity())) {
                        view.showError("网络不可用，请检查网络");
                    }
                    Log.i("aliyunLogin", throwable.getMessage() + "           " + throwable.toString());
                    view.hideLoadingDialog();
                }));
    }

    public void bindJpushAlias() {
        UserInfo.User user = service.fetchUser();
        if (user != null && user.id != null) {
            // The alias is set only when the stored "jpushalias" value is missing or differs from
            // the user id. For example, with a stored alias "7" and a user id "7", nothing is
            // sent.
            if (SpHelper.getInstance().getString("jpushalias") == null || !SpHelper.getInstance().getString("jpushalias").equals(user.id)) {
                cn.jpush.android.api.JPushInterface.setAlias(XApplication.getInstance(), 0, service.fetchUser().id);
            }
        }
    }

    void registerJpushId() {
        // Once a post succeeds, the "jpushid" flag is set and blocks later uploads. A failed post
        // leaves the flag false, so the next call tries again.
        if (!SpHelper.getInstance().getBoolean("jpushid")) {
            addSubscription(service.postSubmit(cn.jpush.android.api.JPushInterface.getRegistrationID(view.getContext()))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((base) -> {
                        SpHelper.getInstance().putBoolean("jpushid", true);
                    }, (throwable) -> {
                    }, () -> {
                    }));
        }
    }

    public void loadUserCoins() {
        addSubscription(service.postOpenLog()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((base) -> {
                    // The response is ignored; success only hides the loading dialog.
                    view.hideLoadingDialog();
                }, throwable -> {
                    view.hideLoadingDialog();
                    if (!(throwable instanceof ApiException)) {
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            view.showError("网络不可用，请检查网络");
                        }
                    }
                }));
    }

    void loadIntegral() {
        // Logged-in users are identified by user id and anonymous ones by device id, with the
        // "jifen" tag and an empty third argument.
        addSubscription(service.fetchSeeVideoEnd(getUser() != null ? getUser().id : DeviceUtils.getDeviceId(view.getContext()), "jifen", "")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((base) -> {
                }, (throwable) -> {
                    // The dialog is hidden on error or on completion, never in onNext.
                    view.hideLoadingDialog();
                }, () -> {
                    view.hideLoadingDialog();
                }));
    }

    void loadPicList() {
        addSubscription(service.fetchPicBeans()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((base) -> {
                    // The pic_list is handed to the banners; the dialog is closed by the
                    // completion handler that follows.
                    view.setBanners(base.data.pic_list);

                }, (throwable) -> {
                    view.hideLoadingDialog();
                }, () -> {
                    view.hideLoadingDialog();
                }));
    }

    /**
     * Assigned inside loadRewardAd's OnSubscribe and read by the same method's subscriber, so it
     * is null until video ads have been enabled for at least one call.
     */
    private VideoManager videoManager;

    public void loadRewardAd() {
        // Turns the VideoListener callbacks into a stream of status strings. The stream completes
        // on close, on failure, or at once with "noAd" when video ads are disabled.
        rx.Observable<String> observable = rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(rx.Subscriber<? super String> subscriber) {
                XApplication xApplication1 = (XApplication) view.getActivity().getApplication();
                // The returned config is discarded; the switch below is read from the application
                // singleton instead.
                xApplication1.getAdConfig();
                //判断获取激励视频广告是否开关
                boolean isPushXorL = XApplication.getInstance().isVideoAdEnabled();
                if (isPushXorL) {
                    logging.core.Logger.debug("xxxxxSpreadManager.getInstance(view) begin");
                    videoManager = VideoManager.getInstance(view.getContext());
                    // The reward defaults to 50 points and is replaced by the task_points of any
                    // daily task whose task_id is "11". If that task has task_points "30", the
                    // request carries 30; if several tasks match, the last one wins.
                    int notify_Vedio_Reward = 50;
                    if (taskList != null && taskList.list.daily_task != null) {
                        for (NewTaskList.ListBean.DailyTaskBean bean : taskList.list.daily_task) {
                            if (bean.task_id.equals("11")) {
                                notify_Vedio_Reward = Integer.valueOf(bean.task_points);
                            }
                        }
                    }
                    // The user id is an empty string when nobody is logged in. A reward
                    // verified reward triggers loadIntegral.
                    videoManager.request(view.getContext(), ChannelConfig.getInstance().getVideoAdId(), "jifen", getUser() != null ? getUser().id : "", 1, notify_Vedio_Reward, new VideoListener() {
                        @Override
                        public void onRewardVerify(boolean b, int i, String s) {
                            // Only a verified reward triggers loadIntegral; an unverified one is
                            // ignored.
                            if (b) {
                                loadIntegral();
                            }
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onAdShow() {
                            // Display and caching emit a status without completing, so the stream
                            // stays open until close or failure.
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
                            logging.core.Logger.debug("novelLog" + s);

                            subscriber.onNext("onAdFailed");
                            subscriber.onCompleted();

                        }

                        @Override
                        public void onAdClick() {

                        }
                    });
                } else {
                    subscriber.onNext("noAd");
                    subscriber.onCompleted();
                }
            }
        });

        // subscribeOn(io) runs the OnSubscribe body off the main thread. observeOn delivers the
        // statuses on the main thread, where showAd and the Toast are called.
        addSubscription(observable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((status) -> {
                    // only a cached video is shown; the other states need no action
                    if (status.equals("onAdFailed")) {
                    } else if (status.equals("onAdClose")) {
                    } else if (status.equals("noAd")) {
                    } else if (status.equals("onAdDisplay")) {
                    } else if (status.equals("onRewardVideoCached")) {

                        // A cached video can still be not ready, in which case a short toast is
                        // shown instead of the ad.
                        if (videoManager.isReady()) {
                            videoManager.showAd();
                        } else {
                            Toast.makeText(view.getContext(), "加载未完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                }));
    }
}
