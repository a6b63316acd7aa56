package com.rendatra.novel.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.novel.Constants;
import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.ad.SelfAdManager;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.dialog.PrivacyDialog;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.service.entity.SimpleAd;

/**
 * Launcher. After the privacy agreement it lets the presenter show the splash ad, then goes on to
 * the gender choice on the first run and to the main screen after. Started with showAdExtra 1 (back
 * from the background) it only shows the ad and finishes.
 */
public class SplashActivity extends ActivityView<SplashPresenter> {
    public static final String showAdExtra = "showAd";

    ImageView ivAdImage;
    FrameLayout nativeADContainer;
    TextView tvJump;
    CountDownTimer countDownTimer;
    boolean leaving;

    /** Shows the splash ad again over the current screen. */
    public static void fixInputMethodLeak(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(showAdExtra, 1);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getPresenter()).injectSplashActivity(this);
        ivAdImage = findViewById(R.id.iv_ad_image);
        nativeADContainer = findViewById(R.id.native_ad_container);
        tvJump = findViewById(R.id.tv_jump);
        tvJump.setOnClickListener(v -> continueIfReady());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpHelper.getInstance().getBoolean(PathConfig.PRIVACY_AGREED, false)) {
            presenter2.loadAdConfig();
        } else {
            new PrivacyDialog(this);
        }
    }

    /** Called by the privacy dialog once the user agrees. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024) {
            presenter2.loadAdConfig();
        }
    }

    public void startCountDown(int seconds) {
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvJump.setText(getString(R.string.splash_skip, (int) (millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                continueIfReady();
            }
        };
        countDownTimer.start();
    }

    /** The own (LYXS) splash ad: shown in the container, a failure goes on at once. */
    public void requestSplashAd() {
        SelfAdManager.getInstance(this).loadSplashAd(new SelfAdManager.AdActionListener() {
            @Override
            public void onAdViewReady(View adView) {
                if (isFinishing()) return;
                nativeADContainer.addView(adView);
                loadStartImage();
            }

            @Override
            public void onAdFailed() {
                continueIfReady();
            }

            @Override
            public void onAdClicked(SimpleAd<SimpleAd.AdResponse> ad, int x, int y) {
                presenter2.trackEvent("clickStarterAd", "开屏广告---点击", "0", "1");
            }
        });
    }

    public void loadStartImage() {
        presenter2.loadStartImage();
    }

    /**
     * Leaves the splash once, for the gender choice on the first run, else the main screen. From
     * then on the splash counts as shown, so the presenter may leave by itself when the ad fails.
     */
    public void continueIfReady() {
        if (leaving || isFinishing()) return;
        leaving = true;
        SpHelper.getInstance().putBoolean(Constants.splashShownKey, true);
        if (getIntent().getIntExtra(showAdExtra, 0) == 0) {
            if (SpHelper.getInstance().getInt("SEX", 0) == 0) {
                startActivity(new Intent(this, SelectSexActivity.class));
            } else {
                MainActivity.startClearTask(this);
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
