/*
 * Hosts a server-supplied web page in a WebView and connects it to native features: sharing,
 * one-click login, book navigation, app upgrade checks, APK downloads and a read timer. onCreate
 * reads the intent extras, requests share copy and appends the session token and channel
 * parameters to the page URL. It then configures the WebView and starts the login helper. Pages
 * call native code through two JavaScript objects, "falcon" and "bxmApi", which feed the same
 * share and login paths as the toolbar buttons. A successful login, whether it arrives through the
 * "H5_LOGIN" event or the login callback, reloads the original URL with a fresh token and wipes
 * the back history. Fields such as pageUrl, shareWeb, canShare and userId are written both by UI
 * callbacks and by asynchronous server responses.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.mvp.util.ApiBase;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.ad.TaskTimer;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.di.AppComponent;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.ApkDownloader;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.DeviceUtils;
import logging.core.Logger;
import com.rendatra.novel.utils.ShareClickListener;
import com.rendatra.novel.utils.SharePopup;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.ToastUtils;
import com.rendatra.novel.utils.image.InviteShareCard;
import com.rendatra.novel.utils.image.ViewCapturer;
import com.rendatra.novel.utils.login.OneClickLoginManager;
import com.rendatra.novel.utils.wechat.WeChatMiniAppLauncher;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.IntentUtils;
import com.x.mvp.util.Prefs;
import com.x.mvp.util.StatisticsUtil;
import com.x.service.api.BookApi;
import com.x.service.entity.ADConfig;
import com.x.service.entity.Base;
import com.x.service.entity.BookDetail;
import com.x.service.entity.Version;
import com.x.service.entity.user.ShareCopy;
import com.x.service.entity.user.UserInfo;
import com.x.zssqservice.device.DeviceInfo;

import retrofit2.adapter.rxjava.HttpException;

import rx.schedulers.Schedulers;

public class WebViewActionActivity extends ActivityView<WebViewActionPresenter> {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlShared)
    RelativeLayout rlShared;

    /**
     * Server API and local user store, taken from the application component in onCreate;
     * refreshUser reads the user from it right afterwards, so it must be assigned first.
     */
    BookApi appService;
    /**
     * Current share descriptor. The intent extra, loadShareConfig and loadShareCopy can each
     * overwrite it, and whichever writes last wins.
     */
    ShareCopy shareCopy;

    /**
     * URL actually loaded, with query parameters appended. appendTokenToUrl appends on every call,
     * so the URL must be reset to originalUrl before each reuse or the parameters would repeat.
     */
    String pageUrl;
    /**
     * Launch URL without the appended parameters; used for the "flag" query lookup, as the
     * share-copy key and as the base for the post-login reload.
     */
    String originalUrl = "";
    String shareTitle;
    String shareDesc;
    /**
     * Empty until refreshUser finds a logged-in user with an id; sent to the reward request,
     * returned to JavaScript by shareBack and passed to the invite page.
     */
    String userId = "";
    String token = "";
    /**
     * Link media used by shareWebPage; rebuilt each time a share copy arrives.
     */
    UMWeb shareWeb;

    ApkDownloader downloader;
    TaskTimer taskReporter;

    /**
     * True when the launch URL contains activityKeyword; only then does a successful link share
     * call rewardShare.
     */
    boolean isLotteryPage = false;
    /**
     * One-shot flag. A post-login reload sets it, and doUpdateVisitedHistory consumes it so the
     * history is cleared once the new page is recorded.
     */
    boolean clearHistoryOnLoad = false;
    /**
     * Starts from the "iscanshare" extra. applyShareCopyForUrl also turns it on when the server
     * returns a titled share copy, and loadShareConfig reads it to pick the share type.
     */
    boolean canShare = false;
    private String activityKeyword = "lottery";
    /**
     * Taken from the "activitytype" extra; when non-empty and canShare is set, it becomes the
     * share type requested in loadShareConfig.
     */
    private String activityType = "";

    OneClickLoginManager loginHelper = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView () {
        ((ActivityComponent) getActivityComponent()).injectWebViewActionActivity(this);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.color.white);
        com.event.bus.EventBus.get().register(this);

        XApplication.getInstance();
        appService = ((AppComponent) XApplication.getComponent()).service();

        // refreshUser, canShare and activityType must all be set before loadShareConfig runs,
        // because it reads canShare and activityType to choose the share type.
        Intent intent = getIntent();
        refreshUser();
        canShare = intent.getBooleanExtra("iscanshare", false);
        if (intent.getStringExtra("activitytype") != null) {
            activityType = intent.getStringExtra("activitytype");
        }
        // A share copy passed by the caller is used directly; otherwise one is requested by share
        // type. loadShareCopy still runs below, and its answer replaces this one if it comes
        // later.
        if (intent.getSerializableExtra("sharecopy") != null) {
            shareCopy = (ShareCopy) intent.getSerializableExtra("sharecopy");
            UMImage image = new UMImage(this, shareCopy.img_url);
            shareTitle = shareCopy.title;
            shareDesc = shareCopy.desc;
            shareWeb = new UMWeb(shareCopy.jump_url, shareTitle, shareDesc, image);
        } else {
            loadShareConfig();
        }


        // The "url" extra must be present: indexOf is called on it without a null check.
        pageUrl = intent.getStringExtra("url");
        originalUrl = pageUrl;

        // Plain substring test, so for example ".../lottery/index" and "...?from=lottery" both
        // mark the page as a lottery page.
        if (pageUrl.indexOf(activityKeyword) != -1) {
            isLotteryPage = true;
        }
        loadShareCopy(originalUrl);
        initWebView();
        // The loading dialog is hidden by onProgressChanged once progress reaches 99.
        showLoadingDialog();

        downloader = ApkDownloader.getInstance();
        loginHelper = OneClickLoginManager.getInstance(this);
        // The callback is registered before prepareLogin so that any result the helper reports
        // reaches startLoginListener's handler.
        startLoginListener();
        loginHelper.prepareLogin();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the user on return from another activity so that a login done there updates
        // userId.
        refreshUser();
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can complete the share flows it
        // launched and fire the UMShareListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Event-bus subscriber for the "H5_LOGIN" tag; the string payload is not read.
     */
    @com.event.bus.annotation.Subscribe(tags = @com.event.bus.annotation.Tag("H5_LOGIN"))
    public void loginResult (String data) {
        try {
            // Setting clearHistoryOnLoad and resetting pageUrl before appending means the page
            // gets exactly one set of parameters carrying the token freshly read from preferences.
            // Pressing back afterwards cannot return to the pre-login page.
            clearHistoryOnLoad = true;
            pageUrl = originalUrl;
            appendTokenToUrl();
            webView.loadUrl(ApiBase.rewrite(pageUrl));
        } catch (Exception ex) {
            Log.e("novelco", ex.getMessage());
        }
    }

    private void initWebView () {

        // Parameters are appended once here, before the first load; the pull-to-refresh listener
        // reuses the resulting pageUrl.
        appendTokenToUrl();

        // The share button appears up front only when the intent allows it; applyShareCopyForUrl
        // can reveal it later.
        if (canShare) {
            rlShared.setVisibility(View.VISIBLE);
        }

        // The back button is shown only for URLs containing one of these fragments. Other pages
        // rely on the close button, which steps back through WebView history before finishing.
        if (pageUrl.contains("1hocang") || pageUrl.contains("haowu") ||
                pageUrl.contains("Public/view/apph5/#/FreeAdvert") ||
                pageUrl.contains("Public/view/apph5/#/BuyVip") ||
                pageUrl.contains("Public/view/apph5/#/ExchangeRecord")) {
            rlBack.setVisibility(View.VISIBLE);
        } else {
            rlBack.setVisibility(View.GONE);
        }
        swipeRefresh.setColorSchemeResources(R.color.color_ee5554, R.color.blue, R.color.pink, R.color.color_4A90E2);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        // LOAD_NO_CACHE makes every load come from the network, so token-dependent content is
        // never served from an earlier session.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 mixed content is blocked by default; compatibility mode lets HTTPS pages
            // load some HTTP subresources such as images.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Pages see these objects as window.falcon and window.bxmApi; only methods annotated with
        // @JavascriptInterface are callable from script.
        webView.addJavascriptInterface(new FalconJsBridge(), "falcon");
        webView.addJavascriptInterface(new WechatBridge(), "bxmApi");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged (WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 99) {
                    hideLoadingDialog();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource (WebView view, String url) {
                // Subresources whose scheme is not http(s), data or blob are handed to
                // IntentUtils.openUrl instead of loading, so a custom-scheme resource opens
                // externally. The "http" prefix test also covers https.
                if (!url.startsWith("http") && !url.startsWith("data:") && !url.startsWith("blob:")) {
                    IntentUtils.openUrl(WebViewActionActivity.this, url);
                } else {
                    super.onLoadResource(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url) {
                if (url != null) {
                    Logger.debug("shouldOverrideUrlLoading :", url);

                    try {
                        // These two schemes are started directly with ACTION_VIEW. If no app
                        // handles them, startActivity throws, the outer catch returns false, and
                        // the WebView attempts the load itself.
                        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith("pinduoduo://")
                                || url.startsWith("pddopen://")
                                || url.startsWith("weixinn://")
                                || url.toLowerCase().startsWith("openapp.jdmobile://")
                                || url.toLowerCase().startsWith("openjd://")
                                || url.toLowerCase().startsWith("jdpay://")
                                || url.toLowerCase().startsWith("jdpayopen://")
                                || url.startsWith("tmall://")
                                || url.startsWith("tbopen://")
                                || url.startsWith("taobao://")) {

                            // Shopping-app deep links are parsed as intent URIs. Clearing the
                            // component and selector means a page-supplied URI cannot target a
                            // specific component, and the launch happens only when something
                            // resolves it. Otherwise control falls through to the default
                            // handling.
                            try {
                                Intent intent = Intent.parseUri(url, 0);
                                intent.setComponent(null);
                                intent.setSelector(null);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                    return true;
                                }
                            } catch (Exception e) {
                                Logger.debug("shouldOverrideUrlLoading :", " resolveActivity Exception");
                            }


                        }
                    } catch (Exception e) {
                        return false;
                    }
                    // The default returns false, so ordinary http(s) URLs load in place in this
                    // WebView.
                    return super.shouldOverrideUrlLoading(webView, url);
                }
                return false;
            }

            @Override
            public void doUpdateVisitedHistory (WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);

                // Clearing here, after the new URL is entered into history, leaves only the
                // post-login page. WebView.clearHistory keeps the current entry, so clearing
                // before the load would have kept the old page.
                if (clearHistoryOnLoad) {
                    clearHistoryOnLoad = false;
                    webView.clearHistory();
                }
            }

            @Override
            public void onPageStarted (WebView view, String url, Bitmap favicon) {

                // The superclass callback is forwarded only for URLs beginning with "http" or
                // ending with "https".
                if (url.startsWith("http") || url.endsWith("https")) {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished (WebView view, String url) {
                super.onPageFinished(view, url);

                // An empty document title leaves the previous title in place. The exchange-record
                // page always gets the fixed title "兑换记录" (exchange records) instead of its own.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    if (url.contains("Public/view/apph5/#/ExchangeRecord")) {
                        tvTitle.setText("兑换记录");
                    } else {
                        tvTitle.setText(title);
                    }
                }
                // This callback can arrive while the activity is finishing, so the refresh spinner
                // is stopped only on a live activity.
                if (swipeRefresh != null && !isFinishing()) {
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onReceivedError (WebView webView, int errorCode, String description, String url) {

                super.onReceivedError(webView, errorCode, description, url);
            }

            @Override
            public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load
                super.onReceivedSslError(view, handler, error);
            }
        });

        // The first load goes through loadUrl, which falls back to about:blank for an empty URL.
        loadUrl(pageUrl);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh () {
                // Refresh reloads pageUrl with its parameters through ApiBase.rewrite instead of
                // calling webView.reload.
                webView.loadUrl(ApiBase.rewrite(pageUrl));
            }
        });

        // The "webrefresh" extra defaults to true, so pull-to-refresh stays enabled only when the
        // caller passes false and the URL does not contain "haowu".
        if (pageUrl.contains("haowu") || getIntent().getBooleanExtra("webrefresh", true)) {
            swipeRefresh.setEnabled(false);

        }


    }

    private void appendTokenToUrl () {

        token = Prefs.getString(this, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
        pageUrl += pageUrl.indexOf("?") != -1 ? "&" : "?";
        pageUrl += "token=" + token
                + "&channelid=" + ChannelConfig.getInstance().getChannelId() //渠道
                + "&scene=" + ChannelConfig.getInstance().getChannelId()
                + "&app_version=" + DeviceInfo.getVersionName(this, false) //app版本
                + "&client_type=1"
                + "&source_type=novel"; //数据从哪来的
        // The log replaces the token value, so "token=abc&channelid=C" is logged as
        // "token=***&channelid=C".
        Logger.debug("220", pageUrl.replaceAll("token=[^&]*", "token=***"));
    }

    /**
     * Single entry point for normal loads; null and empty both map to about:blank.
     */
    public void loadUrl (String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(ApiBase.rewrite(url));
        } else {
            webView.loadUrl("about:blank");
        }
    }

    /**
     * Close walks WebView history back before finishing, while the back button always finishes.
     * Share picks the invite poster when the launch URL has flag=new and a link share otherwise.
     */
    @OnClick({R.id.rlClose, R.id.rlShared, R.id.rlBack})
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.rlClose:
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {

                    finish();
                }
                break;
            case R.id.rlShared: {
                if (FormatUtils.getQueryParam(originalUrl, "flag").equals("new")) {
                    showInviteShareDialog();
                } else {
                    showShareDialog();
                }
                break;
            }
            case R.id.rlBack: {
                finish();
                break;
            }
        }
    }

    /**
     * Reloads the current page exactly as loaded, parameters included.
     */
    public void onArrange () {
        webView.reload();
    }

    /**
     * The link-share popup; each platform button shares shareWeb through shareWebPage.
     */
    private void showShareDialog () {
        SharePopup.show(this, R.layout.book_detial, new ShareClickListener() {
            @Override
            public void onWechatFriendsClick (View v) {
                shareWebPage(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onWechatCircleClick (View v) {
                shareWebPage(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onQqFriendsClick (View v) {
                shareWebPage(SHARE_MEDIA.QQ);
            }

            @Override
            public void onQqZoneClick (View v) {
                shareWebPage(SHARE_MEDIA.QZONE);
            }

            @Override
            public void onSinaClick (View v) {
                shareWebPage(SHARE_MEDIA.SINA);
            }
        });
    }

    /**
     * Same popup layout as showShareDialog, but each platform button renders and shares the invite
     * poster image instead.
     */
    private void showInviteShareDialog () {
        SharePopup.show(this, R.layout.book_detial, new ShareClickListener() {
            @Override
            public void onWechatFriendsClick (View v) {
                shareInvitePoster(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onWechatCircleClick (View v) {
                shareInvitePoster(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onQqFriendsClick (View v) {
                shareInvitePoster(SHARE_MEDIA.QQ);
            }

            @Override
            public void onQqZoneClick (View v) {
                shareInvitePoster(SHARE_MEDIA.QZONE);
            }

            @Override
            public void onSinaClick (View v) {
                shareInvitePoster(SHARE_MEDIA.SINA);
            }
        });
    }

    /**
     * Renders an invite card over the window's decor view. It needs a logged-in user with an
     * invite code and returns without feedback otherwise. The code is uppercased, so "ab12c" is
     * shown as "AB12C".
     */
    private void shareInvitePoster (final SHARE_MEDIA platform) {
        final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        final InviteShareCard inviteShareCard = new InviteShareCard(decorView);

        XApplication.getInstance();
        BookApi sandman = ((AppComponent) XApplication.getComponent()).service();
        UserInfo.User user = sandman.fetchUser();
        if (user == null || user.invite_code == null)
            return;
        String inviteCode = user.invite_code;
        inviteShareCard.setInviteCode(inviteCode.toUpperCase());
        if (FormatUtils.getQueryParam(originalUrl, "flag").equals("new")) {
            inviteShareCard.setUseNewStyle(true);
        }
        // Rendering is asynchronous; the callback receives either a throwable or the finished
        // bitmap.
        ViewCapturer.getInstance().renderAsync(inviteShareCard,
                (throwable, bitmap) -> onShareImageReady(platform, throwable, bitmap));
    }

    /**
     * Any render error or missing bitmap ends the share quietly. The bitmap serves as both image
     * and thumbnail, and each successful poster share creates a new TaskTimer that claims a task
     * with the fixed arguments shown.
     */
    final void onShareImageReady (final SHARE_MEDIA platform, final Throwable nullable, final Bitmap bitmapOrNull) {
        if (nullable != null || bitmapOrNull == null)
            return;

        final UMImage picMedia = new UMImage(this, bitmapOrNull);
        picMedia.setThumb(new UMImage(this, bitmapOrNull));
        new ShareAction(this)
                .withMedia(picMedia)
                .setPlatform(platform)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart (SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult (SHARE_MEDIA share_media) {
                        taskReporter = new TaskTimer(appService, 11);
                        taskReporter.claimTask(11, "12");
                    }

                    @Override
                    public void onError (SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel (SHARE_MEDIA share_media) {

                    }
                }).share();
    }

    /**
     * Link share using shareDesc as text and shareWeb as media. Results go to shareListener, which
     * shows a toast and may grant the lottery reward.
     */
    private void shareWebPage (SHARE_MEDIA platform) {
        new ShareAction(this)
                .withText(shareDesc)
                .withMedia(shareWeb)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Shared by shareWebPage and customShare. It toasts success ("分享成功"), failure ("分享失败") or
     * cancel ("分享取消"), and calls rewardShare only after a success on a lottery page.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart (SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult (SHARE_MEDIA share_media) {
            ToastUtils.showNewLongToast("分享成功");

            if (isLotteryPage) {
                rewardShare();
            }
        }

        @Override
        public void onError (SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showNewLongToast("分享失败");
        }

        @Override
        public void onCancel (SHARE_MEDIA share_media) {
            ToastUtils.showNewLongToast("分享取消");
        }
    };

    /**
     * One request sent with the current userId. Its result and any error are discarded through the
     * static no-op references; subscribeOn places the request on the IO scheduler regardless of
     * where it appears in the chain.
     */
    public void rewardShare () {
        appService.fetchRawObject(userId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(WebViewActionActivity::ignoreResult, WebViewActionActivity::logIgnoredError);
    }

    static void ignoreResult (Object ignored) { // An empty method for lambda method referencing.
    }

    public void loadShareConfig() {
        ADConfig adConfig = XApplication.getInstance().getAdConfig();
        String paUrl = "";
        if (adConfig.ent_paurl != null) {
            paUrl = adConfig.ent_paurl.trim();
        }
        String shareType = "";
        if (canShare) {
            if (!activityType.equals("")) {
                shareType = activityType;
            } else {
                if (!TextUtils.isEmpty(paUrl)) {
                    shareType = paUrl.substring(paUrl.length() - 1);
                } else {
                    shareType = "";
                }
            }
        } else {
            if (!TextUtils.isEmpty(paUrl)) {
                shareType = paUrl.substring(paUrl.length() - 1);
            } else {
                shareType = "";
            }
        }

        appService.fetchShareCopy(shareType)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::applyShareCopy, this::onShareConfigError);
    }

    /**
     * The link in this variant points at the server's jump_url. The response data must be
     * non-null, since its fields are read directly.
     */
    void applyShareCopy (Base<ShareCopy> tResult) {
        shareCopy = tResult.data;
        UMImage image = new UMImage(this, shareCopy.img_url);
        shareTitle = shareCopy.title;
        shareDesc = shareCopy.desc;
        shareWeb = new UMWeb(shareCopy.jump_url, shareTitle, shareDesc, image);
    }

    /**
     * Caps retries at one for the lifetime of the activity, not one per request.
     */
    private boolean shareConfigRetried = false;

    /**
     * Only HttpException, meaning a non-2xx HTTP response, triggers the single retry; network
     * failures and other errors are dropped.
     */
    final void onShareConfigError (final Throwable throwable) {
        if (!(throwable instanceof HttpException) || shareConfigRetried)
            return;

        // retry once on HTTP errors
        shareConfigRetried = true;
        loadShareConfig();
    }

    /**
     * Requests share copy keyed by the launch URL; errors are ignored.
     */
    public void loadShareCopy (String url) {
        appService.fetchShareCopyByKey(url)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> applyShareCopyForUrl(url, result), WebViewActionActivity::logIgnoredError);
    }

    /**
     * A non-empty title turns sharing on and shows the button. Unlike applyShareCopy, the link
     * shared is the given page URL rather than the server's jump_url.
     */
    final void applyShareCopyForUrl (String url, Base<ShareCopy> tResult) {
        if (!TextUtils.isEmpty(tResult.data.title)) {
            canShare = true;
            rlShared.setVisibility(View.VISIBLE);
        }
        shareCopy = tResult.data;
        UMImage image = new UMImage(this, shareCopy.img_url);
        shareTitle = shareCopy.title;
        shareDesc = shareCopy.desc;
        shareWeb = new UMWeb(url, shareTitle, shareDesc, image);
    }

    static void logIgnoredError (Throwable throwable) { // An empty method for lambda method referencing.
    }

    /**
     * Loading empty content stops the page's scripts and media. The WebView is then detached from
     * its parent before destroy, as WebView.destroy requires. The read timer is stopped and the
     * bus subscription removed so no "H5_LOGIN" event reaches a destroyed activity.
     */
    @Override
    public void onDestroy () {
        if (webView != null) {

            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        presenter2.stopReadTimer();
        com.event.bus.EventBus.get().unregister(this);
        super.onDestroy();

    }

    /**
     * The hardware back key behaves like the close button: it steps back through page history
     * first, finishes when there is none, and consumes the event. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        boolean b = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {

                finish();
            }
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;

    }

    /**
     * Exposed to pages as bxmApi; openWechat only asks DeviceUtils.launchApp to start the package
     * named in the call.
     */
    public class WechatBridge {

        @JavascriptInterface
        public void openWechat () {
            DeviceUtils.launchApp("com.tencent.mm", WebViewActionActivity.this);
        }
    }

    @SuppressWarnings("unused")
    public class FalconJsBridge {
        /**
         * js 分享
         *
         * @param platform : weixin, weixin_f, qq, qqzone, weibo
         */
        @JavascriptInterface
        public void shareExec (String platform) {
            // Platform strings map as weixin→WEIXIN, weixin_f→WEIXIN_CIRCLE, qq→QQ, qqzone→QZONE
            // and weibo→SINA; any other string does nothing. flag=new picks the poster path and
            // anything else the link path.
            if (FormatUtils.getQueryParam(originalUrl, "flag").equals("new")) {
                if (platform.equals("weixin")) {
                    shareInvitePoster(SHARE_MEDIA.WEIXIN);
                } else if (platform.equals("weixin_f")) {
                    shareInvitePoster(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (platform.equals("qq")) {
                    shareInvitePoster(SHARE_MEDIA.QQ);
                } else if (platform.equals("qqzone")) {
                    shareInvitePoster(SHARE_MEDIA.QZONE);
                } else if (platform.equals("weibo")) {
                    shareInvitePoster(SHARE_MEDIA.SINA);
                }
            } else {
                if (platform.equals("weixin")) {
                    shareWebPage(SHARE_MEDIA.WEIXIN);
                } else if (platform.equals("weixin_f")) {
                    shareWebPage(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (platform.equals("qq")) {
                    shareWebPage(SHARE_MEDIA.QQ);
                } else if (platform.equals("qqzone")) {
                    shareWebPage(SHARE_MEDIA.QZONE);
                } else if (platform.equals("weibo")) {
                    shareWebPage(SHARE_MEDIA.SINA);
                }
            }


        }

        /**
         * js 分享 增加回调
         *
         * @param platform : weixin, weixin_f, qq, qqzone, weibo
         * @return 用户 id
         */
        @JavascriptInterface
        public String shareBack (String platform) {
            // Same dispatch as shareExec. The user id is returned at once, before the share
            // finishes, and is "" when no user is known.
            if (FormatUtils.getQueryParam(originalUrl, "flag").equals("new")) {
                if (platform.equals("weixin")) {
                    shareInvitePoster(SHARE_MEDIA.WEIXIN);
                } else if (platform.equals("weixin_f")) {
                    shareInvitePoster(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (platform.equals("qq")) {
                    shareInvitePoster(SHARE_MEDIA.QQ);
                } else if (platform.equals("qqzone")) {
                    shareInvitePoster(SHARE_MEDIA.QZONE);
                } else if (platform.equals("weibo")) {
                    shareInvitePoster(SHARE_MEDIA.SINA);
                }
            } else {
                if (platform.equals("weixin")) {
                    shareWebPage(SHARE_MEDIA.WEIXIN);
                } else if (platform.equals("weixin_f")) {
                    shareWebPage(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (platform.equals("qq")) {
                    shareWebPage(SHARE_MEDIA.QQ);
                } else if (platform.equals("qqzone")) {
                    shareWebPage(SHARE_MEDIA.QZONE);
                } else if (platform.equals("weibo")) {
                    shareWebPage(SHARE_MEDIA.SINA);
                }
            }

            return TextUtils.isEmpty(userId) ? "" : userId;

        }

        /**
         * js 跳转activity
         *
         * @param activity : 页面编号 "0" - "8"
         */
        @JavascriptInterface
        public void openActivity (String activity) {
            // Page codes: "1", "2" and "8" open main-screen variants, and only "8" also closes
            // this page. "6" opens the sign/score tasks, "7" the invite page with userId, "5" the
            // coin page and "0" login. Unlisted codes such as "3" are ignored.
            switch (activity) {
                case "1":
                    MainActivity.start(WebViewActionActivity.this);
                    break;
                case "2":
                    MainActivity.startPageTwo(WebViewActionActivity.this);
                    break;
                case "8":
                    MainActivity.startPageEight(WebViewActionActivity.this);
                    finish();
                    break;
                case "6":
                    SignScoreTaskActivity.start(WebViewActionActivity.this, "location");
                    break;
                case "7":
                    WebViewActivity.startInviteByCode(WebViewActionActivity.this, userId);
                    break;
                case "5":
                    startActivity(new Intent(WebViewActionActivity.this, CurrencyWebActivity.class)
                            .putExtra("url", "https://api.book.novelco.example/Public/view/apph5/#/MyIntegral")
                            .putExtra("title", "我的金币"));
                    break;
                case "0":
                    loginOrOpenActivity();
                    break;
                default:
                    break;
            }

        }

        /**
         * js 自定义分享弹窗
         */
        @JavascriptInterface
        public void showShareWindow () {

            // Calls on @JavascriptInterface methods arrive on a WebView background thread, and the
            // popup has to be built on the UI thread.
            runOnUiThread(() -> {
                if (FormatUtils.getQueryParam(originalUrl, "flag").equals("new")) {
                    showInviteShareDialog();
                } else {
                    showShareDialog();
                }
            });
        }

        @JavascriptInterface
        public void goLogin (final String callbackJs) {
            if ("novelco".equals("novelco")) {
                // Starts the one-click login flow; its outcome arrives through the callback set in
                // startLoginListener, and success ends in the page reload done by loginResult.
                loginHelper.startLogin();
            } else {
                LoginActivity.startWithBackUi(WebViewActionActivity.this, 3);
            }

        }

        /**
         * js 打开书籍详情页
         */
        @JavascriptInterface
        public void openBookDetail (String bookId) {
            BookDetialActivity.start(WebViewActionActivity.this, bookId);
        }

        /**
         * js 打开阅读页
         */
        @JavascriptInterface
        public void openBook (String bookId, String author) {
            // Builds a BookDetail carrying only the id and author and leaves opening the book to
            // whichever subscriber handles "OPENBOOK".
            BookDetail bookDetail = new BookDetail();
            bookDetail._id = bookId;
            bookDetail.author = author;
            com.event.bus.EventBus.get().post("OPENBOOK", bookDetail);
        }

        @JavascriptInterface
        public void reckonTimeOver () {
            // The read timer is also stopped in onPause and onDestroy, so a page has to call
            // reckonTimeStart again after the activity resumes.
            presenter2.stopReadTimer();
        }

        /**
         * js 检查更新
         */
        @JavascriptInterface
        public void upgradeApp () {
            checkUpgrade();
        }

        @JavascriptInterface
        public void downloadGame (String gameUrl) {
            // Hands the game URL to the shared ApkDownloader together with this WebView and the
            // launch URL.
            downloader.downloadLatestApk(gameUrl, webView, originalUrl);
        }

        @JavascriptInterface
        public void customShare (String platform, String title, String description, String imageUrl, String jumpUrl) {
            // Platform strings map as in shareExec. The link points at the jumpUrl argument, and
            // shareListener handles the result, so a successful share on a lottery page also calls
            // rewardShare.
            SHARE_MEDIA android_platform = null;

            if (platform.equals("weixin")) {
                android_platform = SHARE_MEDIA.WEIXIN;
            } else if (platform.equals("weixin_f")) {
                android_platform = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (platform.equals("qq")) {
                android_platform = SHARE_MEDIA.QQ;
            } else if (platform.equals("qqzone")) {
                android_platform = SHARE_MEDIA.QZONE;
            } else if (platform.equals("weibo")) {
                android_platform = SHARE_MEDIA.SINA;
            }
            UMImage image = new UMImage(WebViewActionActivity.this, imageUrl);
            UMWeb web = new UMWeb(jumpUrl, title, description, image);
            new ShareAction(WebViewActionActivity.this)
                    .withText(description)
                    .withMedia(web)
                    .setPlatform(android_platform)
                    .setCallback(shareListener)
                    .share();
        }


        @JavascriptInterface
        public void openGameApk (String path) {
            DeviceUtils.launchApp(path, WebViewActionActivity.this);
        }

        @JavascriptInterface
        public void jumpMiniApp(String userName, String path) {
            // Any exception while opening the mini program is shown as a generic "server error"
            // toast ("抱歉,服务器异常").
            try {
                WeChatMiniAppLauncher.openMiniApp(userName, path);
            } catch (Exception ex) {
                showToast("抱歉,服务器异常");
            }
        }

        @JavascriptInterface
        public void playAdVideo() {
            // Both calls are delegated to presenter2: one loads a rewarded ad, the other restarts
            // the read timer.
            Logger.debug("wwdd","js playAdVideo");
            presenter2.loadAd();

        }

        @JavascriptInterface
        public void reckonTimeStart() {
            Logger.debug("wwdd","js reckonTimeStart");
            presenter2.startReadTimer();
        }
    }


    /**
     * Updates userId only when a user with a non-empty id exists; an earlier value is kept
     * otherwise.
     */
    public void refreshUser () {
        final UserInfo.User user = appService.fetchUser();
        if (user != null && !TextUtils.isEmpty(user.id)) {
            userId = user.id;
        }
    }

    @Override
    public void onResume () {
        // Page-statistics start and end are paired across onResume and onPause.
        StatisticsUtil.trackPageStart(this);
        super.onResume();
    }

    @Override
    public void onPause () {
        StatisticsUtil.trackPageEnd(this);
        super.onPause();
        presenter2.stopReadTimer();
    }


    public void checkUpgrade () {
        // Asks the server for the latest version for this channel and package; errors are ignored.
        appService.checkVersion(ChannelConfig.getInstance().getChannelId(), "cn.novelco.app.readbook", 1, 179)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleVersion, WebViewActionActivity::ignoreVersionError);
    }

    /**
     * Does nothing once the activity is finishing. A newer server code than the installed
     * versionCode (for example installed 150, server 151) saves the version and starts the
     * download. A missing name or code, or an equal or older code, shows the fixed "already
     * latest" toast.
     */
    void handleVersion (Version version) {
        if (isFinishing())
            return;

        if (version != null && version.name != null &&
                version.code != null) {
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                if (packageInfo.versionCode < version.code) {
                    ReadSettings.getInstance().saveVersion(version);
                    ApkDownloader.getInstance().downloadApk(version.downloadUrl, version.name);
                } else {
                    ToastUtils.showShortToast("版本：1.5.6已是最新版本");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        } else {
            ToastUtils.showShortToast("版本：1.5.6已是最新版本");
        }
    }

    static void ignoreVersionError (Throwable ignored) { //An empty method for lambda method referencing.
    }


    /**
     * Used by openActivity("0"): starts the same one-click login as goLogin.
     */
    private void loginOrOpenActivity () {
        if ("novelco".equals("novelco")) { // fixed flavour check, always true in this build
            loginHelper.startLogin();
        } else {
            LoginActivity.start(this);
        }
    }

    /**
     * Handles only results of type 3, the type registered here. Code 1 passes msg to loginByToken
     * as the one-click token. Code 2 opens the login page with back UI, 5 and 6 open it with that
     * login type, 7 opens the general login page, and 8 only hides the dialog. Other codes are
     * ignored.
     */
    private void startLoginListener () {
        loginHelper.setCallback(new OneClickLoginManager.LoginCallback() {
            @Override
            public void onLoginResult (int resultCode, String msg, int type) {
                if (type == 3) {
                    if (resultCode == 2) {
                        hideLoadingDialog();
                        if ("novelco".equals("novelco")) {
                            LoginActivity.startWithBackUi(WebViewActionActivity.this, 3);
                        }
                        Log.i("token666", "       登录失败");
                    } else if (resultCode == 7) {
                        LoginActivity.start(WebViewActionActivity.this);
                        Log.i("token666", "       其他登录");
                    } else if (resultCode == 6) {
                        LoginActivity.startWithLoginType(WebViewActionActivity.this, 6);   // 走QQ登录
                        Log.i("token666", "       QQ登录");
                    } else if (resultCode == 5) {
                        LoginActivity.startWithLoginType(WebViewActionActivity.this, 5);   // 走微信登录
                        Log.i("token666", "       微信登录");
                    } else if (resultCode == 1) {
                        Log.i("token666", "       成功登录");
                        loginByToken(msg);
                    } else if (resultCode == 8) {
                        hideLoadingDialog();
                    }
                }
            }
        }, 3);
    }

    /**
     * Exchanges the one-click token for user info; the parameter shadows the token field and does
     * not change it.
     */
    public void loginByToken (String token) {

        Log.i("aliyunLogin", "开始执行 userfragment");

        appService.fetchUserInfoByToken(token)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onLoginResponse, this::onLoginError);
    }

    /**
     * On errorCode 0 it binds the push alias, submits the push registration id, shows the loading
     * dialog and reloads the page through loginResult. After 2.5 s it posts "after_login" with the
     * user info and hides the dialog. The Handler binds to the main looper because observeOn
     * delivers here on the main thread.
     */
    void onLoginResponse (UserInfo userInfo) {

        if (userInfo.errorCode == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    com.event.bus.EventBus.get().post("after_login", userInfo);
                    hideLoadingDialog();
                }

            }, 2500);
            bindJpushAlias();
            registerJpushId();
            showLoadingDialog();
            loginResult("");
        } else {
            showToast("token校验失败,请重试");
        }
    }

    /**
     * A login request failure is only logged; the dialog is hidden so the page stays usable.
     */
    void onLoginError (Throwable throwable) {

        Log.i("aliyunLogin", throwable.getMessage() + "           " + throwable.toString());
        hideLoadingDialog();
    }

    /**
     * Sets the push alias to the user id only when the stored "jpushalias" value is missing or
     * differs; the call uses sequence number 0.
     */
    public void bindJpushAlias () {
        final UserInfo.User user = appService.fetchUser();
        if (user != null && user.id != null) {
            if (SpHelper.getInstance().getString("jpushalias") == null
                    || !SpHelper.getInstance().getString("jpushalias").equals(user.id)) {
                cn.jpush.android.api.JPushInterface.setAlias(XApplication.getInstance(), 0, appService.fetchUser().id);
            }
        }
    }


    /**
     * The registration id is submitted only until the "jpushid" flag is set. The flag is written
     * only on a successful response, so a failed submit is retried on the next login.
     */
    void registerJpushId () {
        boolean hasRegisterJpushid = SpHelper.getInstance().getBoolean("jpushid");

        if (!hasRegisterJpushid) {
            appService.postSubmit(cn.jpush.android.api.JPushInterface.getRegistrationID(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(WebViewActionActivity::markJpushIdRegistered, WebViewActionActivity::ignoreSignError, WebViewActionActivity::noOp);
        }
    }


    /**
     * Any emitted response sets the flag; its content is not checked.
     */
    static void markJpushIdRegistered (final Base<Void> voidBase) {
        SpHelper.getInstance().putBoolean("jpushid", true);
    }

    static void ignoreSignError (Throwable ignored) { // An empty method for lambda method referencing.
    }

    static void noOp () { // An empty method for lambda method referencing.
    }

}
