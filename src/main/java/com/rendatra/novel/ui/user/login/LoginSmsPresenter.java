/*
 * Runs the SMS login step for LoginSmsFragment. It owns a countdown whose ticks relabel the
 * fragment's commit button, requests the SMS code for the last saved phone, and submits phone plus
 * code to fetchUserByAccount. Network calls run on the io scheduler with results on the main
 * thread, and small action classes route them back into onLoginSuccess, onLoginError, onSmsResult
 * and onSmsError. After a successful login it posts an after_login event, returns the activity's
 * UI and sets up JPush, using SpHelper flags to skip work already done.
 */
package com.rendatra.novel.ui.user.login;

import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.event.bus.EventBus;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.user.UserInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginSmsPresenter extends BaseLifecyclePresenter<LoginSmsFragment> {

    BookApi service;
    CountdownTimer countdown;
    /**
     * Both callbacks check view, so ticks that arrive with no view attached are dropped.
     */
    CountdownTimer.CountdownListener countdownCallback = new CountdownTimer.CountdownListener() {
        @Override
        public void onTick(int millisUntilFinished) {
            if (view != null) {
                view.showCountdown(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (view != null) {
                view.onVipClick();
            }
        }
    };

    LoginSmsPresenter(BookApi service) {
        this.service = service;
        countdown = new CountdownTimer(countdownCallback);
    }


    @Override
    public void restoreState(Bundle savedStates) {
        super.restoreState(savedStates);
        // Restoring state restarts the countdown with 60, the same value sendSms uses.
        countdown.start(60);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Cancels the timer. The fragment calls this before login and when the countdown ends, while
     * stopCountdown, which calls notifyState, is used when the code field is cleared.
     */
    public void resetCountdown(){
        countdown.cancel();
    }
    public void stopCountdown() {
        countdown.notifyState();
    }

    public void login(String phone,String sms){
        // The loading dialog shown here is hidden again by onLoginSuccess or onLoginError.
        view.showLoadingDialog();
        addSubscription(service.fetchUserByAccount(phone, sms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(LoginSuccessAction.create(this), LoginErrorAction.create(this)));
    }

    void onLoginSuccess(UserInfo result){
        // The event is posted before the UI changes. handleBackUi needs the hosting activity to be
        // a LoginActivity, or the cast throws.
        EventBus.get().post("after_login", result);
        view.hideLoadingDialog();
        ((LoginActivity)view.getActivity()).handleBackUi();
        bindJpushAlias();
        registerJpush();
    }

    void onLoginError(Throwable throwable) {
        view.hideLoadingDialog();
        view.showError(throwable.getMessage());
    }

    /**
     * 绑定用户Jpush账号
     */
    public void bindJpushAlias() {
        UserInfo.User user = service.fetchUser();
        // 已登录
        if (user != null && user.id != null) {
            // The stored alias is compared with the user id, so setAlias runs only when they
            // differ, including when nothing is stored yet.
            String tag = SpHelper.getInstance().getString("jpushalias");
            if (tag == null || !tag.equals(user.id)) {
                JPushInterface.setAlias(XApplication.getInstance(), 0, service.fetchUser().id);
            }
        }
    }

    void registerJpush() {
        boolean isRegistered = SpHelper.getInstance().getBoolean("jpushid");

        // Skipped once the jpushid flag is true. markJpushRegistered sets that flag, so later
        // logins make no request.
        if (!isRegistered) {
            String id = JPushInterface.getRegistrationID(view.getContext());

            addSubscription(service.postSubmit(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(LoginPresenterSaveJpushAction.getInstance(), LoginPresenterIgnoreErrorAction.getInstance(), LoginPresenterNoOpAction.getInstance()));
        }
    }

    static void markJpushRegistered(Base result) {
        SpHelper.getInstance().putBoolean("jpushid", true);
    }

    static void ignoreJpushError(Throwable throwable) {
    }

    static void onRegisterComplete() {
    }

    /**
     * 获取短信验证码
     */
    public void sendSms() {
        // The countdown starts before the request, so the button shows the wait even if sending
        // fails.
        countdown.start(60);
        view.showLoadingDialog();
        addSubscription(service.setBookFlag(ReadSettings.getInstance().getLastPhone(),1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(LoginPresenterResultAction.create(this), LoginPresenterErrorAction.create(this)));
    }

    void onSmsResult(Base result) {
        // An errorCode of 0 counts as success and hides the loading dialog. Any other code shows
        // the server message as a toast, and the dialog is not hidden on that path.
        if(result.errorCode == 0){
            view.hideLoadingDialog();
        }else{
            view.showToast(result.message);
        }
    }

    void onSmsError(Throwable throwable) {
        // On a failed request, the throwable's message is shown as the error text.
        view.hideLoadingDialog();
        view.showError(throwable.getMessage());
    }


}
