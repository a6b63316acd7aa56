/*
 * Presenter for LoginActivity that checks phone input length and loads the ad configuration for
 * the current channel and app version. A non-null result is stored in XApplication through the
 * singleton callback actions.
 */
package com.rendatra.novel.ui.user.login;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.util.DeviceInfoProvider;
import com.x.service.api.BookApi;
import com.x.service.entity.ADConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登陆页面
 */
class LoginActivityPresenter extends BasePresenter<LoginActivity> {

    BookApi service;

    LoginActivityPresenter(BookApi service) {
        this.service = service;
    }

    /**
     * Only the length is checked. Null, empty or anything other than 11 characters fails, while
     * any 11-character string, such as 13812345678, passes.
     */
    public static boolean isValidPhone(String phone) {
        if (phone == null || "".equals(phone) || phone.length() != 11) {
            return false;
        } else {
            return true;
        }
    }

    public void fetchAd() {
        // The version code is sent as a string. The request runs on the io scheduler and the
        // callbacks run on the main thread.
        addSubscription(service.fetchAdConfig(ChannelConfig.getInstance().getChannelId(), String.valueOf(DeviceInfoProvider.getVersionCode(view)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(AdSuccessAction.get(), AdErrorAction.get(), AdCompleteAction.get()));
    }

    static void saveAd(ADConfig adConfig) {
        // A null emission is skipped, so a config already held by XApplication is kept.
        if (adConfig != null) {
            XApplication.getInstance().setAdConfig(adConfig);
        }
    }

    static void onAdError(Throwable e) {
    }

    static void onAdComplete() {
    }
}
