/*
 * Hosts a WebView page whose URL comes from the launching intent, with the saved login token and
 * client details appended as query parameters. Page scripts drive the native side through two
 * JavaScript bridges, registered as "falcon" and "bxmApi". Through them a page can share images or
 * links, start login, open other screens, play a rewarded video ad, run a reading timer, check for
 * an app update or download an APK. A successful one-click login, or an "H5_LOGIN" event-bus post,
 * rebuilds the URL with the fresh token and reloads the page. Delayed work runs on two Handlers,
 * and onDestroy cancels both before it tears down the WebView.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.mvp.util.ApiBase;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.ad.TaskTimer;
import com.rendatra.novel.di.AppComponent;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.ApkDownloader;
import com.rendatra.novel.utils.DeviceUtils;
import logging.core.Logger;
import com.rendatra.novel.utils.ShareClickListener;
import com.rendatra.novel.utils.SharePopup;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.ToastUtils;
import com.rendatra.novel.utils.image.InviteShareCard;
import com.rendatra.novel.utils.image.ViewCapturer;
import com.rendatra.novel.utils.login.OneClickLoginManager;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.VideoManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.BaseActivity;
import com.x.mvp.util.Prefs;
import com.x.mvp.util.StatisticsUtil;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.BookDetail;
import com.x.service.entity.Version;
import com.x.service.entity.user.UserInfo;
import com.x.zssqservice.device.DeviceInfo;

import rx.schedulers.Schedulers;

/**
 * Registered on the event bus from onCreate until onDestroy, so loginResult can receive "H5_LOGIN"
 * posts during that whole span.
 */
public class CurrencyWebActivity extends BaseActivity {

    /**
     * Bound by the generated view binding; onDestroy sets it to null, which is why the navigation
     * and back-key handlers check it for null.
     */
    @BindView(R.id.my_webview)
    WebView webView;
    /**
     * Starts as the intent's "url" extra and is rewritten in place by appendAuthParams;
     * downloadGame hands this rewritten value to the downloader.
     */
    String url = "";
    long startTime = 0;
    AppBarFragment appBarFragment;
    /**
     * Holds the most recent TaskTimer, created either after a successful image share (task 11) or
     * by the delayed runnable (task 19); each new claim replaces it.
     */
    TaskTimer task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.event.bus.EventBus.get().register(this);

        // initWebView assigns service and url, which later steps and bridge calls depend on.
        initWebView();
        downloader = ApkDownloader.getInstance();
        loginHelper = OneClickLoginManager.getInstance(this);
        // The callback is installed before prepareLogin runs, so the manager already has this
        // activity's handler when preparation starts.
        setupLoginCallback();
        loginHelper.prepareLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK, which needs them to complete a share and call
        // the UMShareListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_webview;
    }

    /**
     * Read from the intent in initWebView; shown in the app bar and compared against two fixed
     * page titles there.
     */
    String title;

    /**
     * Taken from the application's dependency component in initWebView. Every network call and
     * every user lookup in this class goes through it, so no bridge method may run before it is
     * set.
     */
    BookApi service;
    /**
     * Configures the WebView, builds the app bar, loads the page and, for task "19", schedules a
     * delayed reward claim.
     */
    private void initWebView() {
        setStatusBarColor(R.color.white);
        startTime = System.currentTimeMillis();
        // appendAuthParams reads and rewrites the url field, so the extra has to be read into it
        // first.
        url = getIntent().getStringExtra("url");
        appendAuthParams();
        title = getIntent().getStringExtra("title");
        Log.i("http111111", "http222222222" + url);

        service = ((AppComponent) XApplication.getInstance().getComponent()).service();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);

        // Skipping the cache means each load reaches the server with the token that is current at
        // that moment.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Page JavaScript calls the @JavascriptInterface methods of these objects as
        // window.falcon.* and window.bxmApi.*.
        webView.addJavascriptInterface(new FalconBridge(), "falcon");
        webView.addJavascriptInterface(new WechatBridge(), "bxmApi");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets a secure page load some insecure
            // sub-resources instead of blocking all of them.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isOutside = false;
                try {
                    if (url != null && (url.startsWith("weixin://") || url.startsWith("alipays://"))) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        CurrencyWebActivity.this.startActivity(intent);
                        isOutside = true;
                    } else {
                        isOutside = super.shouldOverrideUrlLoading(CurrencyWebActivity.this.webView, url);
                    }
                }  catch (Exception e) {
                    return true;
                }
                return isOutside;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        appBarFragment = new AppBarFragment()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Mirrors the hardware back key: steps back through page history first and
                        // closes the activity only when there is no history left.
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                })
                .setToolbarBackground(R.color.white)
                .setTitle(title)
                .setNavigationIcon(R.drawable.ic_back_black);
        boolean texttypeface = getIntent().getBooleanExtra("texttypeface", false);

        // onVipClick is called on the fragment before it is attached, both when the "texttypeface"
        // extra is true and when the title is one of two fixed strings ("我的金币", "书单").
        if (texttypeface) {
            appBarFragment.onVipClick();
        }
        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        if ("我的金币".equals(title) || "书单".equals(title)){
            appBarFragment.onVipClick();
        }

        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBarFragment).commitAllowingStateLoss();

        loadUrl(url);

        try {
            // Only the task extra "19" schedules delayedTaskRunnable, 5000 ms later. onDestroy
            // removes it, so leaving within five seconds claims nothing.
            if (getIntent().getStringExtra("task") != null) {
                if (getIntent().getStringExtra("task").equals("19")) {
                    handler.postDelayed(delayedTaskRunnable, 5000);
                }
            }
        } catch (Exception e) {
        }
    }

    // Appends the login token and client info to the page url as query parameters
    private void appendAuthParams() {
        url = url + (url.indexOf("?") != -1 ? "&" : "?");

        String token = Prefs.getString(this, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
        // The channel id is sent twice, as both channelid and scene.
        url = url + "token=" + token +
                "&channelid=" + ChannelConfig.getInstance().getChannelId() +
                "&scene=" + ChannelConfig.getInstance().getChannelId() +
                "&app_version=" + DeviceInfo.getVersionName(this, false) +
                "&client_type=1&source_type=novel";

    }

    /**
     * A null or empty URL loads about:blank. Any other URL passes through ApiBase.rewrite before
     * loading.
     */
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(ApiBase.rewrite(url));
        } else {
            webView.loadUrl("about:blank");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The invite code comes from the intent's "code" extra unchanged. Without that extra it is the
     * logged-in user's invite_code in upper case, and otherwise it stays empty. The card is
     * rendered to a bitmap asynchronously, and shareBitmap receives the result.
     */
    private void shareApp(SHARE_MEDIA platform) {
        InviteShareCard card = new InviteShareCard((ViewGroup) getWindow().getDecorView());
        String invicode = "";
        if (getIntent().getStringExtra("code") != null) {
            invicode = getIntent().getStringExtra("code");
        } else {
            UserInfo.User user = ((AppComponent) XApplication.getInstance().getComponent()).service().fetchUser();
            if (user != null && user.invite_code != null) {
                invicode = user.invite_code.toUpperCase();
            }
        }
        card.setInviteCode(invicode);
        ViewCapturer.getInstance().renderAsync(card, (throwable, bitmap) -> shareBitmap(platform, throwable, bitmap));
    }

    /**
     * Returns silently when rendering failed or produced no bitmap. The same bitmap serves as both
     * the image and its thumbnail.
     */
    final void shareBitmap(SHARE_MEDIA platform, Throwable  throwable, Bitmap bitmap) {
        if (throwable != null || bitmap == null) {
            return;
        }
        UMImage image = new UMImage(this, bitmap);
        image.setThumb(new UMImage(this, bitmap));

        new ShareAction(this).withMedia(image).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

                // Only a successful share claims a reward, task 11 with "12". Errors and
                // cancellations do nothing.
                task = new TaskTimer(service, 11);
                task.claimTask(11, "12");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        }).share();
    }

    /**
     * Each platform button in the popup calls shareApp with the matching SHARE_MEDIA value, the
     * same mapping shareExec uses for its string keys.
     */
    private void showShareDialog() {
        SharePopup.show(this, R.layout.book_detial, new ShareClickListener() {
            @Override
            public void onWechatFriendsClick(View v) {
                shareApp(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onWechatCircleClick(View v) {
                shareApp(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onQqFriendsClick(View v) {
                shareApp(SHARE_MEDIA.QQ);
            }

            @Override
            public void onQqZoneClick(View v) {
                shareApp(SHARE_MEDIA.QZONE);
            }

            @Override
            public void onSinaClick(View v) {
                shareApp(SHARE_MEDIA.SINA);
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so delayedTaskRunnable runs on
     * the main thread.
     */
    Handler handler = new Handler();

    @Override
    public void onDestroy() {
        // Cancels the pending task-19 claim so it cannot run after the activity is gone.
        handler.removeCallbacks(delayedTaskRunnable);
        if (webView != null) {
            // The page is blanked and the history cleared before the view is detached from its
            // parent and destroyed, which stops page scripts and media first. Setting the field to
            // null marks the view as gone for later null checks.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Cancels a running reading timer, so task 1 is not submitted after the activity is
        // destroyed.
        if (reckonHandler != null) {
            reckonHandler.removeCallbacksAndMessages(null);
        }
        com.event.bus.EventBus.get().unregister(this);

        super.onDestroy();
    }

    /**
     * Rebuilds the URL from the original intent extra, not from the already rewritten field, so
     * the auth parameters are added exactly once and carry the current token. onLoginSuccess also
     * calls this directly with "", and msg is not read.
     */
    @com.event.bus.annotation.Subscribe(tags = @com.event.bus.annotation.Tag("H5_LOGIN"))
    public void loginResult(String msg) {
        try {
            url = getIntent().getStringExtra("url");
            appendAuthParams();
            webView.loadUrl(ApiBase.rewrite(url));
        } catch (Exception e) {
            Log.e("novelbrand", e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        // Page-start and page-end analytics are paired across onResume and onPause.
        StatisticsUtil.trackPageStart(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        StatisticsUtil.trackPageEnd(this);
        super.onPause();
    }

    /**
     * Requests version information for this channel from the server on the io scheduler and
     * handles the reply on the main thread. Errors are dropped.
     */
    public void saveBackgroundTime() {
        service.checkVersion(ChannelConfig.getInstance().getChannelId(),
                "com.example.readbook",
                1,
                179)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleVersion, CurrencyWebActivity::ignoreError);
    }

    /**
     * Nothing happens if the activity is finishing. If the installed versionCode is lower than the
     * server's, for example 170 against 179, the version is saved and its APK downloaded. With
     * equal codes, or a reply missing name or code, a "latest version" toast is shown instead.
     * NameNotFoundException is ignored.
     */
    void handleVersion(Version version) {
        if (isFinishing()) {
            return;
        }
        if (version != null && version.name != null && version.code != null) {
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
                if (packageInfo.versionCode < version.code) {
                    ReadSettings.getInstance().saveVersion(version);
                    ApkDownloader.getInstance().downloadApk(version.downloadUrl, version.name );
                } else {
                    ToastUtils.showShortToast("版本：1.5.6已是最新版本");
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        } else {
            ToastUtils.showShortToast("版本：1.5.6已是最新版本");
        }
    }

    static void ignoreError(Throwable throwable) {
    }
    private void openLogin() {
        if ("novelbrand".equals("novelbrand")) {
            loginHelper.startLogin();
        } else {
            LoginActivity.start(this);
        }
    }
    /**
     * 一键登录回调
     */
    private void setupLoginCallback() {
        // Results with any code other than 3 are ignored. Within code 3, modules 6 and 5 pass
        // their own number to LoginActivity as the login type, and module 1's params is used as
        // the token.
        loginHelper.setCallback(new OneClickLoginManager.LoginCallback() {
            @Override
            public void onLoginResult(int module, String params, int code) {
                if (code == 3){
                    if (module == 2) {//2是失败结果
                        hideLoadingDialog();
                        if ("novelbrand".equals("novelbrand")) {
                            LoginActivity.startWithBackUi(CurrencyWebActivity.this, 3);
                        }
                        Log.i("token666", "       登录失败");
                    }else if (module == 7) {//7是用户点击其他
                        LoginActivity.start(CurrencyWebActivity.this);
                        Log.i("token666", "       其他登录");
                    } else if (module == 6) {
                        LoginActivity.startWithLoginType(CurrencyWebActivity.this, 6);
                        Log.i("token666", "       QQ登录");
                    } else if (module == 5) {
                        LoginActivity.startWithLoginType(CurrencyWebActivity.this, 5);
                        Log.i("token666", "       微信登录");
                    } else if (module == 1) {//1是成功结果处理
                        Log.i("token666", "       成功登录" + params);
                        loginWithToken(params);
                    } else if (module == 8) {//8是loading消失
                        hideLoadingDialog();
                    }
                }
            }
        }, 3);
    }


    /**
     * Exchanges the one-click token for user info on the io scheduler. Success and failure are
     * both handled on the main thread.
     */
    public void loginWithToken(String token) {
        Log.i("aliyunLogin", "开始执行 userfragment");
        service.fetchUserInfoByToken(token)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onLoginSuccess, this::onLoginError);
    }

    /**
     * Only errorCode 0 counts as success. The "after_login" post and the hiding of the loading
     * dialog are delayed 2500 ms, while the push alias, push registration and page reload with the
     * new token run at once. Any other errorCode shows a "token check failed" toast.
     */
    void onLoginSuccess(UserInfo info) {
        if (info.errorCode == 0){
            // Runs on the main thread because loginWithToken observes on it, so this Handler posts
            // to the main looper.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    com.event.bus.EventBus.get().post("after_login", info);
                    hideLoadingDialog();
                }
            }, 2500);
            onArrange();
            registerJpush();
            loginResult("");
        } else {
            showToast("token校验失败,请重试");
        }
    }

    final void onLoginError(Throwable err) {
        Log.i("aliyunLogin", err.getMessage()+"           "+err.toString());
        hideLoadingDialog();
    }
    /**
     * Sets the JPush alias to the user id unless the "jpushalias" preference already equals that
     * id. Nothing happens without a logged-in user or id.
     */
    public void onArrange() {
        UserInfo.User user = service.fetchUser();
        if (user != null && user.id != null) {
            if (SpHelper.getInstance().getString("jpushalias") == null || !SpHelper.getInstance().getString("jpushalias").equals(user.id)) {
                cn.jpush.android.api.JPushInterface.setAlias(XApplication.getInstance(), 0, service.fetchUser().id);
            }
        }
    }

    /**
     * The "jpushid" flag is set only by markJpushRegistered after the server accepts the
     * registration ID. A failed submit therefore leaves the flag false and is retried on the next
     * login.
     */
    void registerJpush() {
        if (!SpHelper.getInstance().getBoolean("jpushid")) {
            service.postSubmit(cn.jpush.android.api.JPushInterface.getRegistrationID(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CurrencyWebActivity::markJpushRegistered, CurrencyWebActivity::ignoreVideoError, CurrencyWebActivity::noopP);
        }
    }
    static void markJpushRegistered(Base entity) {
        SpHelper.getInstance().putBoolean("jpushid", true);
    }



    /**
     * Obtained from the singleton in onCreate and used by the downloadGame bridge call.
     */
    ApkDownloader downloader;

    static void ignoreVideoError(Throwable throwable) {
    }

    static void noopP() {
    }


    /**
     * Exposed to the page as "bxmApi"; its single call launches the app with the given package
     * name.
     */
    public class WechatBridge {
        @JavascriptInterface
        public void openWechat(){
            DeviceUtils.launchApp("com.tencent.mm", CurrencyWebActivity.this);
        }
    }

    /**
     * Exposed to the page as "falcon". The WebView calls these methods on its own background
     * thread, not the main thread; showShareWindow posts its work to the main thread, while the
     * other methods call straight through.
     */
    public class FalconBridge {

        @JavascriptInterface
        public void shareExec(String params){
            // Accepts five platform keys. Any other string, including an empty one, closes the
            // activity.
            if (params.equals("weixin")) {
                shareApp(SHARE_MEDIA.WEIXIN);
            } else if (params.equals("weixin_f")) {
                shareApp(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (params.equals("qq")) {
                shareApp(SHARE_MEDIA.QQ);
            } else if (params.equals("qqzone")) {
                shareApp(SHARE_MEDIA.QZONE);
            } else if (params.equals("weibo")) {
                shareApp(SHARE_MEDIA.SINA);
            } else {
                finish();
            }
        }

        @JavascriptInterface
        public void openActivity(String params){
            // Handles codes "0", "1", "2", "5", "6", "7" and "8"; any other string does nothing.
            switch (params){
                case "0":
                    openLogin();
                    break;
                case "1":
                    MainActivity.fixInputMethodLeak(CurrencyWebActivity.this);
                    break;
                case "2":
                    MainActivity.startRestore(CurrencyWebActivity.this);
                    break;
                case "5":
                    String token = Prefs.getString(CurrencyWebActivity.this, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                    // Opens a new instance of this activity. That instance appends its own auth
                    // parameters to this URL; because it already contains "?", they are joined
                    // with "&", giving "…MyIntegral?token=T&token=T&channelid=…". Its title then
                    // triggers onVipClick there.
                    startActivity(new Intent(CurrencyWebActivity.this, CurrencyWebActivity.class).putExtra("url", "https://api.reader.example/Public/view/apph5/#/MyIntegral?token=" + token).putExtra("title", "我的金币"));
                    break;
                case "6":
                    SignScoreTaskActivity.start(CurrencyWebActivity.this, "location");
                    break;
                case "7":
                    // Logged-out users go to the login screen. Logged-in users get the invite page
                    // built from their user id.
                    if (service.fetchUser() == null) {
                        LoginActivity.start(CurrencyWebActivity.this);
                    } else {
                        WebViewActivity.startInviteByCode(CurrencyWebActivity.this, service.fetchUser().id);
                    }
                    break;
                case "8":
                    MainActivity.startShelfTab(CurrencyWebActivity.this);
                    break;
            }
        }

        @JavascriptInterface
        public void showShareWindow(){
            runOnUiThread(CurrencyWebActivity.this::showShareDialog);
        }

        @JavascriptInterface
        public void goLogin(String activityName){
            if ("novelbrand".equals("novelbrand")) {
                loginHelper.startLogin();
            } else {
                LoginActivity.startWithBackUi(CurrencyWebActivity.this, 3);
            }
        }

        @JavascriptInterface
        public void openBookDetail(String bookId){
            BookDetialActivity.start(CurrencyWebActivity.this, bookId);
        }

        @JavascriptInterface
        public void openWeiXin(){
            DeviceUtils.launchApp("com.tencent.mm", CurrencyWebActivity.this);
        }

        /**
         * Posts a minimal BookDetail on the "OPENBOOK" event, with only _id set and sourceName
         * carried in the author field.
         */
        @JavascriptInterface
        public void openBook(String bookId, String sourceName){
            BookDetail bookDetail = new BookDetail();
            bookDetail._id = bookId;
            bookDetail.author = sourceName;
            com.event.bus.EventBus.get().post("OPENBOOK", bookDetail);
        }

        @JavascriptInterface
        public void playAdVideo(){
            fetchAdReward();
        }

        /**
         * Restarts a 30-second timer that submits task 1 unless reckonTimeOver or onDestroy
         * cancels it first. Starting at t=0 and again at t=20 s submits once, at t=50 s.
         */
        @JavascriptInterface
        public void reckonTimeStart(){
            if (reckonHandler != null) {
                reckonHandler.removeCallbacksAndMessages(null);
            }
            reckonHandler = new Handler();
            reckonHandler.postDelayed(this::submitDefaultTask, 30000);
        }

        final void submitDefaultTask() {
            submitTask(1);
        }

        @JavascriptInterface
        public void reckonTimeOver(){
            if (reckonHandler != null) {
                reckonHandler.removeCallbacksAndMessages(null);
            }
        }

        @JavascriptInterface
        public void upgradeApp(){
            saveBackgroundTime();
        }

        @JavascriptInterface
        public void downloadGame(String url){
            // CurrencyWebActivity.this.url is the rewritten page URL; the parameter url, which
            // shadows it, is the APK to download.
            downloader.downloadLatestApk(url, webView, CurrencyWebActivity.this.url);
        }
        /**
         * Shares a web link card whose thumbnail is loaded from the shareImage URL, then reports
         * the outcome with a success, failure or cancel toast. Unlike shareBitmap, no reward task
         * is claimed.
         */
        @JavascriptInterface
        public void customShare(String shareMedia,String shareTitle,String shareContent,String shareImage,String shareUrl){
            SHARE_MEDIA platform = null;
            if (shareMedia.equals("weixin")) {
                platform = SHARE_MEDIA.WEIXIN;
            } else if (shareMedia.equals("weixin_f")) {
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (shareMedia.equals("qq")) {
                platform = SHARE_MEDIA.QQ;
            } else if (shareMedia.equals("qqzone")) {
                platform = SHARE_MEDIA.QZONE;
            } else if (shareMedia.equals("weibo")) {
                platform = SHARE_MEDIA.SINA;
            }
            UMImage thumb =  new UMImage(CurrencyWebActivity.this, shareImage);
            UMWeb web = new UMWeb(shareUrl,shareTitle,shareContent,thumb);
            ShareAction
                    shareAction = new ShareAction(CurrencyWebActivity.this);
                    shareAction.withText(shareContent);
                    shareAction.withMedia(web);
                    shareAction.setPlatform(platform);
                    shareAction.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtils.showNewLongToast("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastUtils.showNewLongToast("分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastUtils.showNewLongToast("分享取消");
                }
            });
            shareAction.share();
        }
    }
    /**
     * Wraps the ad SDK callbacks as a stream of event-name strings. Subscribing on io starts the
     * request on a background thread, and onVideoEvent receives each name on the main thread.
     */
    public void fetchAdReward() {
        rx.Observable.<String>create(this::requestVideoAd)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onVideoEvent, CurrencyWebActivity::ignoreFailure);
    }

    private VideoManager videoManager;

    /**
     * The user id, or the device id when nobody is logged in, identifies the viewer in the ad
     * request. A verified reward submits task 2. The stream completes on close or on failure.
     */
    void requestVideoAd(rx.Subscriber<? super String> emitter) {
        videoManager = VideoManager.getInstance(this);
        UserInfo.User user = service.fetchUser();
        String id = user != null ? user.id : DeviceUtils.getDeviceId(this);
        //视频广告
        videoManager.request(this, "YOUR_AD_SPACE_ID", "videoad", id, 1, 0, new VideoListener() {
            @Override
            public void onRewardVerify(boolean b,int i,String s) {
                if (b && !isFinishing()) {
                    submitTask(2);
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdShow() {
                emitter.onNext("onAdDisplay");
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                emitter.onNext("onAdClose");
                emitter.onCompleted();
            }

            @Override
            public void onRewardVideoCached() {
                emitter.onNext("onRewardVideoCached");
            }


            @Override
            public void onAdFailed(String s) {
                Logger.debug("Advance SDK", "novelLog:" + s);
                emitter.onNext("noAd");
                emitter.onCompleted();
            }


            @Override
            public void onAdClick() {

            }

        });
    }

    /**
     * A cached video is shown only if the manager reports it ready; otherwise the user sees a "not
     * finished loading" toast. "noAd" shows a "video unavailable" toast.
     */
    private void onVideoEvent(String next) {
        if (next.equals("onAdFailed")) {

        } else if (next.equals("onAdDisplay")) {

        } else if (next.equals("onAdClose")) {

        } else if (next.equals("noAd")) {
            Toast.makeText(this, "视频暂时不可观看", Toast.LENGTH_SHORT).show();
        }else if (next.equals("onRewardVideoCached")) {
            if (videoManager.isReady()) {
                videoManager.showAd();
            } else {
                Toast.makeText(this, "加载未完成", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void ignoreFailure(Throwable throwable) {
    }
    /**
     * Posts a task id to the server, discarding both the result and any error. Task 1 comes from
     * the reading timer and task 2 from a rewarded ad.
     */
    void submitTask(int task) {
        service.postIdAction(task)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CurrencyWebActivity::ignoreBaseResult, CurrencyWebActivity::ignoreAliyunError, CurrencyWebActivity::noopO);
    }

    /**
     * Posted by initWebView for the "19" task extra and removed in onDestroy.
     */
    Runnable delayedTaskRunnable = new Runnable() {
        @Override
        public void run() {
            task = new TaskTimer(service, 19);
            task.claimTask(19, "19");
        }
    };

    static void ignoreBaseResult(Base baseResult) {
    }

    static void ignoreAliyunError(Throwable throwable) {
    }
    static void noopO() {
    }

    /**
     * Null until the first reckonTimeStart; each start replaces it with a fresh Handler.
     */
    Handler reckonHandler;

    /**
     * Assigned in onCreate before the login callback is installed, and used by openLogin, goLogin
     * and the callback.
     */
    OneClickLoginManager loginHelper = null;
}
