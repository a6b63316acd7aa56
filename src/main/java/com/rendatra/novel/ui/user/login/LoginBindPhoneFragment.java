/*
 * Collects a phone number and SMS code to bind a phone during login, enabling the buttons as input
 * becomes valid. The bind tap sends both inputs along with the code and message from the
 * ChapterResult that LoginActivity passes in through setBindParams. startCountdown shows remaining
 * time on the get-code button and onVipClick resets it. Page statistics start and end are tracked
 * across resume, pause, hide and show, since LoginActivity hides this fragment rather than
 * removing it.
 */
package com.rendatra.novel.ui.user.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.EventPoster.ChapterLoadEvent;
import com.rendatra.novel.di.FragmentInjector;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.StatisticsUtil;

public class LoginBindPhoneFragment extends FragmentView<LoginBindPhonePresenter> {
    @BindView(R.id.getSms)
    TextView getSms;
    @BindView(R.id.sms)
    EditText sms;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.bind)
    TextView bind;

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getPresenter()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_bind_phone;
    }

    @Override
    protected void initView() {
        // getSms is enabled only for a valid phone; bind also needs a non-empty code.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(phone.getText())) {
                    if (LoginActivityPresenter.isValidPhone(phone.getText().toString())) {
                        getSms.setEnabled(true);
                        if (!TextUtils.isEmpty(sms.getText().toString())){
                            bind.setEnabled(true);
                        }
                    } else {
                        getSms.setEnabled(false);
                        bind.setEnabled(false);
                    }
                } else {
                    getSms.setEnabled(false);
                    bind.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims input to 11 characters and puts the cursor at the end. setText fires this
                // watcher again with 11 characters, which no longer exceed the limit, so it stops.
                // Example: pasting 13 digits keeps the first 11.
                if(!TextUtils.isEmpty(phone.getText())) {
                    String num = phone.getText().toString();
                    if (num.length() > 11) {
                        phone.setText(num.substring(0, 11));
                        phone.setSelection(11);
                    }
                }
            }
        });

        // Bind is enabled only when the code is non-empty and the phone is valid.
        sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(sms.getText())){
                    if (LoginActivityPresenter.isValidPhone(phone.getText().toString())) {
                        bind.setEnabled(true);
                    } else {
                        bind.setEnabled(false);
                    }
                } else {
                    bind.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Set by LoginActivity through setBindParams; the bind tap reads its code and message.
     */
    ChapterLoadEvent.ChapterResult bindParams;
    @OnClick({R.id.getSms, R.id.bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind:
                // The inputs are checked again on tap, and the phone is reported before a missing
                // code.
                if(LoginActivityPresenter.isValidPhone(phone.getText().toString())&&!TextUtils.isEmpty(sms.getText().toString())){
                    presenter.bindPhone(phone.getText().toString(),bindParams.code,sms.getText().toString(),bindParams.message);
                } else {
                    if(!LoginActivityPresenter.isValidPhone(phone.getText().toString())){
                        showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                    } else if(TextUtils.isEmpty(sms.getText().toString())){
                        showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                    }
                }
                return;
            case R.id.getSms:
                if(LoginActivityPresenter.isValidPhone(phone.getText().toString())) {
                    presenter.requestSmsCode(phone.getText().toString());
                } else {
                    showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                }
                return;
        }
    }
    public void setBindParams(ChapterLoadEvent.ChapterResult bindParams) {
        this.bindParams = bindParams;
    }

    /** 更新重发验证码功能 */
    public void startCountdown(int countdown){
        // Once a code has been typed, the countdown no longer changes the button's state or label.
        if (TextUtils.isEmpty(sms.getText().toString())) {
            getSms.setEnabled(false);
            getSms.setText(String.format(getString(R.string.wait_time_format), countdown));
        }
    }

    public void onVipClick() {
        // Resets the button and stops the countdown.
        getSms.setEnabled(true);
        getSms.setText(R.string.fetch_sms);
        presenter.stopCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not only the first.
        presenter.resumeCountdown();
        // Counted as a page view only while visible, so each start pairs with exactly one end from
        // onPause or onHiddenChanged.
        if (!hidden) {
            StatisticsUtil.trackFragmentStart(this, getPageName());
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
        if (!hidden) {
            StatisticsUtil.trackFragmentEnd(this, getPageName());
        }
    }
}
