/*
 * Hosts the login flow: a white app bar above a fragment container that first shows LoginFragment
 * and switches to LoginBindPhoneFragment when a ChapterLoadEvent arrives on the event bus. The
 * static start helpers set the LOGIN_TYPE, BACK_UI and url extras that onArrange and handleBackUi
 * read later. The activity registers with the event bus in onCreate and unregisters in onDestroy.
 * Activity results are forwarded to the Umeng share SDK so third-party login callbacks complete.
 */
package com.rendatra.novel.ui.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.EventPoster.ChapterLoadEvent;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.umeng.socialize.UMShareAPI;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.Prefs;

public class LoginActivity extends ActivityView<LoginActivityPresenter>  {
    AppBarFragment appBarFragment;
    /**
     * The fragment now shown; switchFragment hides it before showing the next one.
     */
    Fragment currentFragment;
    LoginFragment loginFragment;
    LoginBindPhoneFragment bindPhoneFragment;

    /**
     * The BACK_UI code picks where handleBackUi sends the user; codes 1 to 4 are handled and
     * anything else just closes.
     */
    public static void startWithBackUi(Context context,int backUiRequestCode){
        context.startActivity(new Intent(context,LoginActivity.class).putExtra("BACK_UI",backUiRequestCode));
    }
    public static void startWithLoginType(Context context,int loginTypeRequestCode){
        context.startActivity(new Intent(context,LoginActivity.class).putExtra("LOGIN_TYPE",loginTypeRequestCode));
    }
    public static void start(Context context) {
        context.startActivity(new Intent(context,LoginActivity.class));
    }
    public static void startWithBackUiAndUrl(Context context,int backUiRequestCode,String url){
        context.startActivity(new Intent(context,LoginActivity.class)
                .putExtra("BACK_UI",backUiRequestCode).putExtra("url",url));
    }


    /**
     * Injects this activity's dependencies, including the presenter, through the activity
     * component.
     */
    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectLoginActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.fetchAd();
        onArrange();
        // Registration lets changePage receive events; it is paired with the unregister in
        // onDestroy.
        com.event.bus.EventBus.get().register(this);
        setContentLayout(R.color.white);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs these results to finish social login flows started from this screen.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }

    @Override
    public void onDestroy () {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        com.event.bus.EventBus.get().unregister(this);
        super.onDestroy();
    }

    void onNavigationClick(View v) {
        finish();
    }
    void onArrange() {
        appBarFragment = new AppBarFragment()
                .onVipClick()
                .setNavigationClickListener(this::onNavigationClick)
                .setToolbarBackground(R.color.white)
                .setTitle("")
                .setNavigationIcon(R.drawable.ic_back_black);
        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();

        setStatusBarColor(R.color.white);

        // A missing or 0 LOGIN_TYPE yields LoginFragment(0); any other value passes through, e.g.
        // startWithLoginType(ctx, 2) gives LoginFragment(2).
        if (getIntent()!=null&&getIntent ().getIntExtra("LOGIN_TYPE", 0)!= 0)//跳到loginFragment
        {
            int loginType = getIntent ().getIntExtra("LOGIN_TYPE", 0);
            loginFragment = new LoginFragment(loginType);
        }else {
            loginFragment = new LoginFragment(0);
        }
        // Created now but added to the container only on the first switch to it.
        bindPhoneFragment = new LoginBindPhoneFragment();
        // The class name serves as the tag that switchFragment later looks up to decide between
        // show and add.
        String tag = loginFragment.getClass().getName();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, loginFragment, tag).commitAllowingStateLoss();
        currentFragment = loginFragment;
    }
    /**
     * Reads BACK_UI, opens the matching screen, and always finishes afterwards. Code 2 appends the
     * stored token to the page URL. Code 3 posts the payload "31111111", because backUi is 3
     * there. Code 4 opens the url extra, which only startWithBackUiAndUrl sets.
     */
    public void handleBackUi() {//1，跳签到页面。2，跳我的金币页面。3，发H5登录事件。4，打开网页
        int backUi = getIntent().getIntExtra("BACK_UI",0);
        Log.i("LoginActivity","------back----->"+backUi);
        switch (backUi) {
            case 1:
                SignScoreTaskActivity.start(this);
                break;
            case 2:
                String token = Prefs.getString(this, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                startActivity(new Intent(this, CurrencyWebActivity.class).putExtra("url", "https://api.book.example/Public/view/apph5/#/MyIntegral?token=" + token).putExtra("title", "\u6211\u7684\u91d1\u5e01"));
                break;
            case 3:
                com.event.bus.EventBus.get().post("H5_LOGIN", backUi + "1111111");
                break;
            case 4:
                Intent intent = new Intent();
                    String url = getIntent().getStringExtra("url");
                    intent.putExtra("url",url);
                    intent.setClass(this, WebViewActionActivity.class);
                    startActivity(intent);
                break;
            default:
                    break;
        }
        finish();
    }



    /**
     * If a fragment with the target's tag exists it is shown with a fade; otherwise it is added.
     * In both cases the old fragment is hidden, not removed, so its state survives.
     */
    private void switchFragment(Fragment from, Fragment to) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String tag = to.getClass().getName();


        // 先判断是否被add过
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            // 隐藏当前的fragment，显示下一个

            supportFragmentManager.beginTransaction().hide(from).show(to).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
        } else {
            // 隐藏当前的fragment，add下一个到Activity中
            supportFragmentManager.beginTransaction().hide(from).add(R.id.fragment_container, to, tag).commitAllowingStateLoss();
        }


        currentFragment = to;
    }

    /**
     * Runs on the main thread; index 2 returns to login, 3 shows phone binding, and other indices
     * are ignored. The bind parameters are set after the switch, which is enough because the
     * fragment reads them only when bind is tapped.
     */
    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public void changePage( ChapterLoadEvent changePageEvent) {
        //当需要跳转页面的时候
        switch (changePageEvent.index) {
            case 2:
                switchFragment(currentFragment,loginFragment);
                break;
            case 3:
                switchFragment(currentFragment,bindPhoneFragment);
                bindPhoneFragment.setBindParams(changePageEvent.callback);
                break;
        }
    }
}
