/*
 * Drives the main login screen: SMS code with a 60-second countdown, password login, and WeChat or
 * QQ login through UMShareAPI, plus an ad config that shows or hides the WeChat button. Each
 * server call goes through BookApi on the io scheduler, is observed on the main thread and is
 * routed by small Action wrappers to handlers here; static empty handlers absorb errors and
 * completions that need no UI. Password login also sets the push alias and uploads the
 * registration ID once.
 */
package com.rendatra.novel.ui.user.login;

import android.view.View;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.ad.EventPoster.ChapterLoadEvent.ChapterResult;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.mvp.util.DeviceInfoProvider;
import com.x.service.api.BookApi;
import com.x.service.entity.ADConfig;
import com.x.service.entity.Base;
import com.x.service.entity.user.UserInfo;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginFragmentPresenter extends BaseLifecyclePresenter<LoginFragment> {

    Gson gson;
    /**
     * Receives UMShareAPI profile results started by authorize; errors and cancels only show a
     * toast, while a completed login becomes a ChapterResult for loginWithThirdParty.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ChapterResult result = new ChapterResult();
            //2：微信，1：QQ
            if (platform == SHARE_MEDIA.WEIXIN) {
                result.code = 2;
            } else if (platform == SHARE_MEDIA.QQ) {
                result.code = 1;
            }
            // message holds the mapped profile serialized as JSON with the injected gson.
            result.message = gson.toJson(buildUserInfo(data));

            // No request is sent while view is null, because loginWithThirdParty shows a dialog on
            // view at once.
            if (view != null) {
                loginWithThirdParty(result);
            }
        }

        // Renames the SDK keys: name becomes nickname, gender becomes sex, profile_image_url
        // becomes avatar; openid and unionid keep their names, and absent keys map to null.
        private Map<String, String> buildUserInfo(Map<String, String> source) {
            Map<String, String> userInfo = new HashMap<>();
            userInfo.put("openid", source.get("openid"));
            userInfo.put("unionid", source.get("unionid"));
            userInfo.put("nickname", source.get("name"));
            userInfo.put("sex", source.get("gender"));
            userInfo.put("avatar", source.get("profile_image_url"));
            return userInfo;
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showNewLongToast("失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showNewLongToast("取消了");
        }
    };
    CountdownTimer.CountdownListener countdownListener = new CountdownTimer.CountdownListener() {
        @Override
        public void onTick(int secondsLeft) {
            if (view != null) {
                view.showCountdown(secondsLeft);
            }
        }

        @Override
        public void onFinish() {
            if (view != null) {
                view.resetSmsButton();
            }
        }
    };
    BookApi userService;
    CountdownTimer countdown;

    LoginFragmentPresenter(BookApi userService, Gson gson) {
        this.userService = userService;
        this.gson = gson;
        countdown = new CountdownTimer(countdownListener);
    }

    /**
     * 获取广告配置--判断微信是否显示
     */
    public void fetchAdConfig() {
        // Needs an attached view for its context; the version code is sent as a string, and errors
        // and completion are ignored, so only a success changes the WeChat button.
        addSubscription(userService.fetchAdConfig(ChannelConfig.getInstance().getChannelId(), String.valueOf(DeviceInfoProvider.getVersionCode(view.getContext())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ShowWxLoginAction.create(this),
                        IgnoreRequestErrorAction.getInstance(),
                        DoNothingOnSuccessAction.getInstance()));
    }

    /**
     * To handle if it's necessary to show Wx login button depending on configuration from the server
     *
     * @param adConfig
     */
    void showWxLoginButton(ADConfig adConfig) {
        //0：不显示；其他：显示
        view.wxLogin.setVisibility(adConfig.wx_switch == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 处理异常
     */
    static void ignoreRequestError(Throwable throwable) {
        //不做处理
    }

    /**
     * 请求完成
     */
    static void doNothingOnSuccess() {
        //不做处理
    }

    /**
     * 发送验证码
     * @param phone
     */
    public void sendSmsCode(String phone) {
        // The countdown starts before the request leaves; onSmsSent and onSmsError leave it
        // running.
        countdown.start(60);
        view.showLoadingDialog();
        // Passes 1 where the bind screen passes 2; the phone is kept in SmsSentWithPhoneAction so
        // onSmsSent stores the number that was requested.
        addSubscription(userService.setBookFlag(phone, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(SmsSentWithPhoneAction.create(this, phone),
                        SmsErrorHandlerAction.create(this)));
    }

    /**
     * 处理验证码获取结果
     * 如果获取成功保存本次使用的手机号
     * @param phone
     * @param base
     */
    void onSmsSent(String phone, Base base) {
        //返回码=0,验证码获取成功
        if (base.errorCode == 0) {
            // Only errorCode 0 hides the dialog and saves the phone as the last one used; other
            // codes show the server message as a toast.
            view.hideLoadingDialog();
            ReadSettings.getInstance().saveLastPhone(phone);
        } else {
            //返回码非0，验证码获取失败
            view.showToast(base.message);
        }
    }

    /**
     * 处理验证码获取异常
     */
    final void onSmsError(Throwable throwable) {
        view.hideLoadingDialog();
        view.showError(throwable.getMessage());
    }

    /**
     * 三方登录
     *
     * @param result
     */
    public void loginWithThirdParty(ChapterResult result) {
        // The platform code and profile JSON go to fetchUserInfo, and result is also handed to
        // ThirdPartyLoginAction.of with this presenter.
        view.showLoadingDialog();
        //返回的是登录信息、传入的为第三方登录信息
        addSubscription(userService.fetchUserInfo(result.code, result.message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ThirdPartyLoginAction.of(this, result),
                        ThirdPartyLoginErrorAction.of(this)));
    }

    /**
     * 处理第三方登录结果
     * 未绑定时发送事件
     *
     * @param result
     * @param userInfo
     */

    void onThirdPartyLogin(ChapterResult result, UserInfo userInfo) {
        //是否已绑定
        if (userInfo.bind) {
            // A bound account finishes like the password path but without setting the push alias
            // or uploading the registration ID.
            com.event.bus.EventBus.get().post("after_login", userInfo);
            view.hideLoadingDialog();
            ((LoginActivity) view.getActivity()).handleBackUi();
        } else {
            // An unbound account posts a chapter-load event with type 3 and the original result
            // instead of closing the login UI.
            EventPoster.postChapterLoad(3, result);
            view.hideLoadingDialog();
        }
    }

    /**
     * 处理第三方登录异常
     *
     * @param throwable
     */
    final void onThirdPartyError(Throwable throwable) {
        view.hideLoadingDialog();
        view.showError(throwable.getMessage());
    }

    public void authorize(SHARE_MEDIA platform) {
        // UMShareAPI asks the platform for the user's profile and reports to umAuthListener; view
        // must be attached to supply its activity.
        UMShareAPI.get(view.getActivity()).getPlatformInfo(view.getActivity(), platform, umAuthListener);
    }

    /**
     * 停止验证码获取cd
     */
    public void stopCountdown() {
        countdown.cancel();
    }

    /**
     * 手机号-密码 登录
     * @param account
     * @param password
     */
    public void loginWithPassword(String account, String password) {
        // Shows the dialog, then sends account and password through fetchUserByAccount; the
        // outcome goes to the actions from UserInfoAction.of and LoginFailureAction.of.
        view.showLoadingDialog();
        addSubscription(userService.fetchUserByAccount(account, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(UserInfoAction.of(this),
                        LoginFailureAction.of(this)));
    }

    /**
     * 处理账号密码登录结果
     *
     * @param userInfo
     */
    void onLoginSuccess(UserInfo userInfo) {
        // No errorCode check here: every UserInfo reaching this method is treated as a logged-in
        // user, unlike in the bind-phone presenter.
        com.event.bus.EventBus.get().post("after_login", userInfo);
        view.hideLoadingDialog();
        ((LoginActivity) view.getActivity()).handleBackUi();
        bindJpushAlias();
        registerJpush();
    }

    /**
     * 处理登录异常
     */
    void onLoginError(Throwable throwable) {
        view.hideLoadingDialog();
        view.showError(throwable.getMessage());
    }

    /**
     * JPush设置别名
     */
    public void bindJpushAlias() {
        UserInfo.User user = userService.fetchUser();
        //判断user的id是否为空，不为空则设置别名
        //然后判断保存到别名是否为空
        if (user != null && user.id != null) {
            // setAlias runs only when the saved jpushalias is absent or differs from the user id;
            // a null user or id skips it.
            if (SpHelper.getInstance().getString("jpushalias") == null
                    || !SpHelper.getInstance().getString("jpushalias").equals(user.id)) {
                JPushInterface.setAlias(XApplication.getInstance(), 0, userService.fetchUser().id);
            }
        }
    }

    /**
     * JPush注册
     */
    void registerJpush() {
        // The jpushid flag makes the upload happen once; an error leaves it false, so a later
        // login retries.
        if (!SpHelper.getInstance().getBoolean("jpushid")) {
            addSubscription(userService.postSubmit(JPushInterface.getRegistrationID(view.getContext()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(LoginSaveJpushFlagAction.getInstance(),
                            IgnoreJpushErrorAction.getInstance(),
                            DoNothingOnCompleteAction.getInstance()));
        }
    }

    /**
     * Jpush注册标记已注册后保存在本地
     *
     * @param base
     */
    static void saveJpushFlag(Base base) {
        // Any emitted Base sets the flag; its errorCode is not read.
        SpHelper.getInstance().putBoolean("jpushid", true);
    }

    /**
     * Jpush注册失败后不做任何处理
     *
     * @param throwable
     */
    static void ignoreJpushError(Throwable throwable) {
        //不做处理
    }

    /**
     * JPush注册ID上送完成
     */
    static void doNothingOnComplete() {
        //不做处理
    }
}
