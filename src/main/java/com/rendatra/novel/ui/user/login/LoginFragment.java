/*
 * Phone login screen: the user types an 11-character number, requests an SMS code through the
 * presenter, then submits phone and code, or starts WeChat or QQ authorization instead. Both text
 * watchers post message 1 to a LoginHandler, which enables the login button only while both fields
 * hold text. The mode given at construction can start QQ (6) or WeChat (5) authorization as soon
 * as the view is set up. Visibility and pause/resume changes report page start and end to
 * statistics, and the presenter drives the request-code button through showCountdown and
 * resetSmsButton.
 */
package com.rendatra.novel.ui.user.login;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.di.FragmentInjector;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.x.mvp.appbrowser.AppBrowserActivity;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.StatisticsUtil;
import com.x.mvp.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 登陆
 */
@SuppressLint("ValidFragment")
public class LoginFragment extends FragmentView<LoginFragmentPresenter> {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.clear)
    View clear;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.wxLogin)
    TextView wxLogin;
    @BindView(R.id.ll_wx_login)
    LinearLayout ll_wx_login;
    /**
     * 验证码
     */
    @BindView(R.id.vcode)
    EditText vcode;
    /**
     * 登录/注册
     */
    @BindView(R.id.btn_login)
    TextView btn_login;
    /**
     * Set by the one-argument constructor and read once in initView. The no-argument constructor
     * leaves it at 0, which starts no authorization.
     */
    int mode = 0;

    public LoginFragment() {
    }

    @SuppressLint("ValidFragment")
    public LoginFragment(int mode) {
        this.mode = mode;
    }

    /**
     * Created in injectPresenter. Both text watchers in initView send it messages, so it must
     * exist before they fire.
     */
    LoginHandler handler;

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getComponent()).inject(this);
        handler = new LoginHandler(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {
        ll_wx_login.setVisibility("acmebooks".equals("acmebooks") ? View.VISIBLE : View.INVISIBLE);
        // With a cached ad config, the WeChat button follows its wx_switch, where 0 hides it.
        // Without a config, the presenter is asked to fetch one and the button keeps its layout
        // visibility.
        if (ReadSettings.getInstance().getAdConfig() != null) {
            //  微信登陆
            wxLogin.setVisibility(ReadSettings.getInstance().getAdConfig().wx_switch == 0 ? View.GONE : View.VISIBLE);
        } else {
            presenter.fetchAdConfig();
        }
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing the 11th digit of 13812345678 shows the clear button and enables
                // next, and deleting one digit disables next again.
                if (!TextUtils.isEmpty(phone.getText())) {
                    clear.setVisibility(View.VISIBLE);
                    if (LoginActivityPresenter.isValidPhone(phone.getText().toString())) {
                        next.setEnabled(true);
                    } else {
                        next.setEnabled(false);
                    }
                } else {
                    clear.setVisibility(View.GONE);
                    next.setEnabled(false);
                }
                // Lets the handler recompute the login button state after every phone edit.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 11 characters. For example, pasting 13 digits keeps the first 11
                // and puts the cursor at the end. The setText call re-enters the watchers, but the
                // text is then 11 long, so truncation stops.
                if (!TextUtils.isEmpty(phone.getText())) {
                    String text = phone.getText().toString();
                    if (text.length() > 11) {
                        phone.setText(text.substring(0, 11));
                        phone.setSelection(11);
                    }
                }
            }
        });
        vcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler.sendEmptyMessage(1);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mode 6 starts QQ authorization and mode 5 starts WeChat authorization. Any other value
        // only shows the form.
        if (mode == 6) {
            loginWithQq();
        } else {
            if (mode == 5) {
                onVipClick();
            } else if (mode == 0) {

            }
        }
    }

    /**
     * Does nothing when no presenter has been injected.
     */
    public void onVipClick() {
        if (presenter != null) {
            presenter.authorize(SHARE_MEDIA.WEIXIN);
        }
    }

    public void loginWithQq() {
        if (presenter != null) {
            presenter.authorize(SHARE_MEDIA.QQ);
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                phone.setText("");
                break;
            case R.id.next:
                // Re-checks the length rule, so a click never requests a code for a number the
                // watcher would reject.
                if (LoginActivityPresenter.isValidPhone(phone.getText().toString())) {
                    presenter.sendSmsCode(phone.getText().toString());
                } else {
                    showError("请输入正确号码");
                }
                break;
            case R.id.wxLogin:
                presenter.authorize(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.qqLogin:
                presenter.authorize(SHARE_MEDIA.QQ);
                break;
            case R.id.btn_login:
                // The branches are tried in order, and only when both fields hold text does it
                // stop the countdown and log in. Example: phone filled and code empty while the
                // countdown still runs falls to the third branch and shows the code-required
                // toast.
                if (presenter.countdown.isFinished() && TextUtils.isEmpty(vcode.getText())) {
                    ToastUtil.show("请输入正确的验证码");
                } else if (TextUtils.isEmpty(phone.getText())) {
                    ToastUtil.show("请输入手机号码");
                } else if (TextUtils.isEmpty(vcode.getText())) {
                    ToastUtil.show("请输入验证码");
                } else if (!TextUtils.isEmpty(phone.getText()) && !TextUtils.isEmpty(vcode.getText())) {
                    presenter.stopCountdown();
                    presenter.loginWithPassword(phone.getText().toString(), vcode.getText().toString());
                }
                break;
        }
    }

    @OnClick
    public void gotoAgree() {
        // Opens the user agreement page in the app's browser activity.
        AppBrowserActivity.start(getContext(), "http://m.book.acmebooks.example/user_agreement.html");
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            StatisticsUtil.trackFragmentEnd(this, getPageName());
        } else {
            StatisticsUtil.trackFragmentStart(this, getPageName());
        }
    }

    /**
     * Pause and resume report only while the fragment is visible. A hidden fragment already
     * reported its end through onHiddenChanged, so start and end calls stay paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!hidden) {
            StatisticsUtil.trackFragmentEnd(this, getPageName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            StatisticsUtil.trackFragmentStart(this, getPageName());
        }
    }


    /**
     * Only relabels the next button while no code has been typed, so once a code is entered the
     * countdown no longer overwrites it.
     */
    public void showCountdown(int time) {
        if (TextUtils.isEmpty(vcode.getText().toString())) {
            next.setEnabled(false);
            next.setText(String.format(getString(R.string.wait_time_format), time));
        }
    }

    /**
     * Restores next to its enabled request-code state and tells the presenter to stop its
     * countdown.
     */
    public void resetSmsButton() {
        next.setEnabled(true);
        next.setText(R.string.fetch_sms);
        presenter.stopCountdown();
    }

    /**
     * Holds the fragment only through a WeakReference, so a queued message cannot keep a collected
     * fragment alive. When get returns null, the message is dropped.
     */
    static class LoginHandler extends Handler {
        WeakReference<LoginFragment> fragmentRef;

        public LoginHandler(LoginFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginFragment fragment = fragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case 1:
                        // The login button is disabled if either bound field is empty. A field
                        // already cleared to null by unbinding does not count as empty.
                        if((fragment.vcode!= null&&TextUtils.isEmpty(fragment.vcode.getText()))
                                || (fragment.phone != null && TextUtils.isEmpty(fragment.phone.getText()))){
                            fragment.btn_login.setEnabled(false);
                        }else{
                            fragment.btn_login.setEnabled(true);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
