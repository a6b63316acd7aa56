/*
 * Activity that shows a web page in AppBrowserFragment below an AppBarFragment title bar. The URL
 * comes from the extra_url intent extra, which the presenter reads and onCreate passes into the
 * browser fragment. The browser fragment reports back through BrowserListener: page titles become
 * the app bar title, and a close request from the page finishes the activity. The back key goes to
 * the page's history first and falls through to the default behaviour only when there is no
 * history left.
 */
package com.x.mvp.appbrowser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jaeger.library.StatusBarUtil;
import com.x.mvp.R;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.NotchUtil;

/**
 * 用于WebView打开网页的Activity
 */
public class AppBrowserActivity extends ActivityView<AppBrowserActivityPresenter> {

    private static final String KEY_GET_TEXT_TYPE = "texttypeface";

    private AppBrowserFragment browserFragment;
    private AppBarFragment appBarFragment;

    /**
     * The extra_url key must match the key AppBrowserActivityPresenter reads in attachView.
     */
    public static final void start(Context context, String url) {
        Intent intent = new Intent(context, AppBrowserActivity.class);
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }


    /**
     * Same as start, but also sets the boolean flag that onCreate checks before calling
     * appBarFragment.onVipClick().
     */
    public static final void startWithTextTypeface(Context context, String url) {
        Intent intent = new Intent(context, AppBrowserActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra(KEY_GET_TEXT_TYPE, true);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        getComponent().injectAppBrowserActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusBarHeight = -99;
        // Looks up the platform's status_bar_height dimension; if the resource is missing, the id
        // is 0 and the starting value stays in place, which fails the check below.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // Only a status bar taller than 100 px pushes the app bar down, for example 120 px gives a
        // 120 px top padding while 72 px leaves the container unpadded.
        if (statusBarHeight > 100) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.appbar_container);

            frameLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        View fakeStatusBarView = findViewById(R.id.fake_status_bar);
        // On notched screens the placeholder view is resized to full width by the notch height.
        if (NotchUtil.hasNotch) {
            NotchUtil.setViewSize(fakeStatusBarView, ViewGroup.LayoutParams.MATCH_PARENT, NotchUtil.notchHeight);
        }

        appBarFragment = new AppBarFragment()
                .setNavigationClickListener(ActivityCloseListener.create(this))
                .setNavigationIcon(R.drawable.ic_back_black);
        // The flag is present only when the activity was opened through startWithTextTypeface.
        if (getIntent().getBooleanExtra(KEY_GET_TEXT_TYPE, false)) {
            appBarFragment.onVipClick();
        }
        appBarFragment.setArguments(AppBarFragment.createArguments(1, "加载中"));
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
        // state is saved, at the cost of the transaction possibly being lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();



        // The presenter must already be injected here, because its URL is read straight away.
        browserFragment = AppBrowserFragment.newInstance(presenter2.getUrl());
        browserFragment.setListener(new AppBrowserFragment.BrowserListener() {
            @Override
            public void onTitleChanged(String title) {
                // Called from the fragment's onPageFinished only with a non-empty title, so an
                // untitled page leaves the previous app bar title in place.
                appBarFragment.setTitle(title);
            }

            @Override
            public void onClose() {
                finish();
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, browserFragment)
                .commitAllowingStateLoss();
        setContentLayout(R.color.white);
    }

    final void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first steps through web history: after loading page A and then page B, one press
        // returns to A and is consumed, and the next press finds no history, so super handles it
        // and the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (browserFragment.onVipClick()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent with alpha 80 and passes no view to offset.
        StatusBarUtil.setTranslucentForImageView(this, 80, null);
    }
}
