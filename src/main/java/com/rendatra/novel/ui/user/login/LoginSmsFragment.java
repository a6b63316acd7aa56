/*
 * Second login step: it shows the last saved phone number and collects the SMS code typed for it.
 * The commit button either asks the presenter to send a code or submits phone and code, depending
 * on whether the presenter's countdown has finished and the field is empty. While the countdown
 * runs, the presenter calls showCountdown to relabel the button, and it calls onVipClick when the
 * countdown ends. Page start and end are reported for statistics as visibility changes.
 */
package com.rendatra.novel.ui.user.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.di.FragmentInjector;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.StatisticsUtil;
import com.x.mvp.util.TextStyle;

public class LoginSmsFragment extends FragmentView<LoginSmsPresenter> {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phoneEdit)
    ImageView phoneEdit;
    @BindView(R.id.sms)
    EditText sms;
    @BindView(R.id.commit)
    TextView commit;


    TextStyle style = new TextStyle("#D2D2D2", "#8B8B8B", "#D2D2D2");
    /**
     * Loaded from ReadSettings in initView and reused as the account passed to login.
     */
    String phoneNumber;

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_sms;
    }

    @Override
    protected void initView() {
        phoneNumber = ReadSettings.getInstance().getLastPhone();
        // The saved number is placed between two fixed phrases and formatted through the
        // TextStyle.
        phone.setText(style.format("向 ",phoneNumber," 发送验证码"));
        sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typed code turns commit into an enabled login button. Clearing the field
                // asks the presenter to stop its countdown instead.
                if(!TextUtils.isEmpty(sms.getText().toString())){
                    commit.setText("登录");
                    commit.setEnabled(true);
                }else {
                    presenter.stopCountdown();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // With the countdown finished and no code typed, the click requests a new code. In
                // every other case the countdown is cancelled and a login is tried with whatever
                // the field holds, which may be empty.
                if (presenter.countdown.isFinished() && TextUtils.isEmpty(sms.getText())) {
                    presenter.sendSms();
                }else{
                    presenter.resetCountdown();
                    presenter.login(phoneNumber,sms.getText().toString());
                }
                break;
        }
    }

    /**
     * Ignored once a code has been typed, so the login label set by the text watcher stays.
     */
    public void showCountdown(int time) {
        if (TextUtils.isEmpty(sms.getText().toString())) {
            commit.setEnabled(false);
            commit.setText(String.format(getString(R.string.wait_time_format), time));
        }
    }

    /**
     * Called when the countdown finishes. If the field is still empty, commit becomes an enabled
     * request-code button again and the countdown is cancelled.
     */
    public void onVipClick() {
        if (TextUtils.isEmpty(sms.getText().toString())) {
            commit.setEnabled(true);
            commit.setText(R.string.fetch_sms);
            presenter.resetCountdown();
        }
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

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume report only while visible, since hidden-state changes are already
        // reported by onHiddenChanged.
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
}
