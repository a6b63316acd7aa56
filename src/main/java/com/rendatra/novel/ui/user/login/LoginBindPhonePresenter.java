/*
 * Drives the bind-phone screen: it requests an SMS code, runs a 60-second resend countdown, and
 * registers the phone against a third-party account through BookApi. Each request runs on the io
 * scheduler, is observed on the main thread and reports back through small Action wrapper classes.
 * A successful bind posts after_login, returns the LoginActivity UI, sets the push alias and
 * uploads the registration ID until the jpushid flag is stored.
 */
package com.rendatra.novel.ui.user.login;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.user.UserInfo;

import cn.jpush.android.api.JPushInterface;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginBindPhonePresenter extends BaseLifecyclePresenter<LoginBindPhoneFragment> {
    //倒计时
    CountdownTimer.CountdownListener countdownListener = new CountdownTimer.CountdownListener() {
        @Override
        public void onTick(int secondsLeft) {
            if (view != null) {
                view.startCountdown(secondsLeft);
            }
        }

        @Override
        public void onFinish() {
            if (view != null) {
                view.onVipClick();
            }
        }
    };
    BookApi userService;
    CountdownTimer countdown;

    /**
     * Field initializers run before this body, so countdownListener is already set when it is
     * handed to this presenter's own CountdownTimer.
     */
    LoginBindPhonePresenter(BookApi userService) {
        this.userService = userService;
        countdown = new CountdownTimer(countdownListener);
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        countdown.cancel();
    }

    /**
     * 按当前倒计时状态重新通知界面
     */
    public void resumeCountdown() {
        countdown.notifyState();
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    public void requestSmsCode(String phone) {
        // Passes 2 where the login screen passes 1; subscribeOn still moves the call to io
        // although it follows observeOn, and results return on the main thread.
        addSubscription(userService.setBookFlag(phone, 2).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(SmsSentAction.create(this),
                        SmsErrorAction.create(this)));
    }

    /**
     * 处理验证码结果
     *
     * @param base
     */
    void onSmsSent(Base base) {
        view.hideLoadingDialog();
        // base is not inspected; any response starts the countdown, and start cancels an earlier
        // countdown first.
        countdown.start(60);
    }

    /**
     * 处理验证码处理异常
     */
    void onSmsError(Throwable throwable) {
        view.hideLoadingDialog();
        view.showError(throwable.getMessage());
    }

    /**
     * 绑定手机号
     *
     * @param phone
     * @param accountType
     * @param openid
     * @param unionid
     */
    public void bindPhone(String phone, int accountType, String openid, String unionid) {
        // The dialog stays up until onLoginSuccess or onBindError hides it; a nonzero errorCode
        // only shows a toast.
        view.showLoadingDialog();
        addSubscription(userService.registerUser(phone, accountType, openid, unionid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BindSuccessAction.create(this),
                        BindErrorAction.create(this)));
    }

    /**
     * 处理登录结果
     *
     * @param userInfo
     */
    void onLoginSuccess(UserInfo userInfo) {
        // errorCode 0 means success; the cast needs the hosting activity to be a LoginActivity,
        // otherwise it throws ClassCastException.
        if (userInfo.errorCode == 0) {
            com.event.bus.EventBus.get().post("after_login", userInfo);
            view.hideLoadingDialog();
            ((LoginActivity) view.getActivity()).handleBackUi();
            bindJpushAlias();
            registerJpush();
        } else {
            view.showToast(userInfo.message);
        }
    }

    /**
     * 处理登录异常
     */
    void onBindError(Throwable throwable) {
        view.hideLoadingDialog();
        view.showError(throwable.getMessage());
    }

    /**
     * 设置别名
     */
    public void bindJpushAlias() {
        UserInfo.User user = userService.fetchUser();
        //判断user的id是否为空，不为空则设置别名
        //然后判断保存到别名是否为空
        if (user != null && user.id != null) {
            // setAlias runs only when the stored jpushalias is missing or differs from the user
            // id, e.g. stored "15" with id "15" skips it; a null user or id skips everything.
            if (SpHelper.getInstance().getString("jpushalias") == null
                    || !SpHelper.getInstance().getString("jpushalias").equals(user.id)) {
                JPushInterface.setAlias(XApplication.getInstance(), 0, userService.fetchUser().id);
            }
        }
    }

    /**
     * JPUSH 注册ID未上送时，上送服务端
     */
    void registerJpush() {
        // Once markJpushRegistered stores true, later logins skip postSubmit; an error leaves the
        // flag unset, so the next successful bind tries again.
        if (!SpHelper.getInstance().getBoolean("jpushid")) {
            addSubscription(userService.postSubmit(JPushInterface.getRegistrationID(view.getContext()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(BindPhoneSaveJpushFlagAction.getInstance(),
                            BindPhoneIgnoreErrorAction.getInstance(),
                            BindPhoneDoNothingAction.getInstance()));
        }
    }

    /**
     * 设置推送ID已上送成功的标记
     *
     * @param base
     */
    static void markJpushRegistered(Base base) {
        // The Base contents are not read; any emitted response sets the flag.
        SpHelper.getInstance().putBoolean("jpushid", true);
    }

    /**
     * 处理JPUSH推送注册异常
     */
    static void onJpushRegisterError(Throwable throwable) {
        //忽略错误
    }

    /**
     * 处理完成回调
     */
    static void onRegisterComplete() {
        //不做任何处理
    }
}
