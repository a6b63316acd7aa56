package com.rendatra.novel.utils.login;

import android.content.Context;

import com.rendatra.novel.ui.user.login.LoginActivity;
import com.x.service.entity.user.UserInfo;

/**
 * One-click login with the phone number. The carrier sign-in SDK is not part of this build, so
 * every start reports code 2 (failure) to the callback, whose screens then fall back to the SMS
 * login. The token is a page address to come back to after logging in.
 */
public class OneClickLoginManager {
    public interface LoginCallback {
        void onLoginResult(int code, String msg, int type);
    }

    private static final int CODE_FAILED = 2;
    private final Context context;
    private LoginCallback callback;
    private int type;
    private String token;

    private OneClickLoginManager(Context context) {
        this.context = context;
    }

    /** One helper per screen, started from that screen. */
    public static OneClickLoginManager getInstance(Context context) {
        return new OneClickLoginManager(context);
    }

    public void setCallback(LoginCallback callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    /** Nothing to warm up without the carrier SDK. */
    public void prepareLogin() {
    }

    /** Without a callback the SMS login opens directly. */
    public void startLogin() {
        if (callback != null) callback.onLoginResult(CODE_FAILED, "一键登录不可用", type);
        else LoginActivity.start(context);
    }

    /** No one-click login completes here, so it never holds a user. */
    public UserInfo getUserInfo() {
        return null;
    }

    public void dismiss() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void clearToken() {
        token = null;
    }
}
