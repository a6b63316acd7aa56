/*
 * Settings screen. onCreate installs a white app bar whose navigation button finishes the
 * activity, fills in the cache size, and asks the presenter for the version state. Every settings
 * row sends its click to checkVersion, which picks an action by view id: a presenter call (version
 * check, cache clearing, logout) or another screen. onArrange, setVersionHint, setLogoutVisible
 * and showAd are the public hooks that update the rows.
 */
package com.rendatra.novel.ui.setup;

import com.rendatra.novel.ui.read.AgreementActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;

/**
 * 设置: version check, cache clearing, agreements and logout. Every row's click goes to
 * checkVersion(View), which tells them apart by id.
 */
public class SettingActivity extends ActivityView<SettingPresenter> {

    LinearLayout checkVersion;
    LinearLayout clearCache;
    TextView versionHint;
    TextView cacheHint;
    TextView logout;
    LinearLayout mianzeshenming;
    LinearLayout ad;

    /**
     * Starts SettingActivity from the given context. Pass an Activity context, because no
     * FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void fixInputMethodLeak(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectSettingActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title, background and icon are set on the fragment before it is attached. Its
        // navigation click finishes this screen.
        AppBarFragment appBar = new AppBarFragment()
                .setNavigationClickListener(v -> finish())
                .setToolbarBackground(R.color.white).setTitle("设置").setNavigationIcon(R.drawable.ic_back_black);
        appBar.setArguments(AppBarFragment.createArguments(1, ""));
        // commitAllowingStateLoss commits even after state has been saved, instead of throwing
        // IllegalStateException. The app bar can then be missing after a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar).commitAllowingStateLoss();
        // The cache size is shown at once. The presenter is then asked for the version state, so
        // versionHint fills in without a tap.
        onArrange();
        presenter2.onCheckVersionClick();
    }

    /**
     * Shared click handler for every row. The view id picks the action, and an id not listed
     * reaches default and does nothing.
     */
    public void checkVersion(View v) {
        switch (v.getId()) {
            case R.id.checkVersion:
                presenter2.checkVersion();
                break;
            case R.id.clearCache:
                presenter2.clearCache();
                break;
            case R.id.logout:
                presenter2.logout();
                break;
            case R.id.mianzeshenming:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            // Both agreement rows open the same in-app web screen, each with its own address and
            // title.
            case R.id.llPrivacy:
                openPage("http://m.novelapp.example/privacy_protocol.html", "示例阅读隐私保护政策");
                break;
            case R.id.llUserAgreement:
                openPage("http://m.novelapp.example/user_agreement.html", "示例阅读用户协议");
                break;
            // The account-clearing row hands off to FeedbackActivity.fixInputMethodLeak, with this
            // activity as the context.
            case R.id.llClearAccount:
                FeedbackActivity.fixInputMethodLeak(this);
                break;
            default:
                break;
        }
    }

    /**
     * Passes the address and title as extras named url and title.
     */
    private void openPage(String url, String title) {
        startActivity(new Intent(this, CurrencyWebActivity.class).putExtra("url", url).putExtra("title", title));
    }

    /**
     * Shows the current cache size; called again after the cache is cleared.
     */
    public void onArrange() {
        cacheHint.setText(CacheManager.getInstance().getCacheSize());
    }

    public void setVersionHint(boolean latest) {
        // true shows 已是最新版本 (already the latest), false shows 发现新版本 (new version found).
        versionHint.setText(latest ? "已是最新版本" : "发现新版本");
    }

    public void setLogoutVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden logout row takes up no space.
        logout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showAd(View adView) {
        // Old views are removed first, so repeated calls leave a single ad. adView must not
        // already have a parent, or addView throws IllegalStateException.
        ad.removeAllViews();
        ad.addView(adView);
        ad.setVisibility(View.VISIBLE);
    }
}
