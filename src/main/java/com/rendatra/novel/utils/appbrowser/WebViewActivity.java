/*
 * Hosts a web page, by default an invite page, in a WebView and links it to native login,
 * navigation, sharing and book opening. The static start methods put the page address and, for
 * invites, the invite code into the Intent. onCreate keeps that code in userId, and
 * saveBackgroundTime configures the WebView, appends the session token and client parameters to
 * the address, installs the app bar and loads the page. Page scripts call back through two
 * JavaScript objects, falcon and bxmApi. The share popup and several script calls all end in
 * shareInviteImage, which renders an invite card to a bitmap.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.mvp.util.ApiBase;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ad.TaskTimer;
import com.rendatra.novel.di.AppComponent;
import com.rendatra.novel.utils.DeviceUtils;
import com.rendatra.novel.utils.SharePopup;
import com.rendatra.novel.utils.ShareClickListener;
import com.rendatra.novel.utils.ToastUtils;
import com.rendatra.novel.utils.image.InviteShareCard;
import com.rendatra.novel.utils.image.ViewCapturer;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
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
import com.x.service.entity.BookDetail;
import com.x.service.entity.user.UserInfo;
import com.x.zssqservice.device.DeviceInfo;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.my_webview)
    WebView webView;
    /**
     * Used in place of the production invite page when the fixed API base string contains "test".
     */
    static String testInviteUrl = "https://test.reader.example/Public/view/active_all/contact/inviteFriend.html";

    /**
     * Read from preferences during setup; it is appended to the page address and checked by
     * openActivity before it falls back to login.
     */
    String sessionToken;
    BookApi userApi;
    AppBarFragment appBarFragment;
    /**
     * Holds the "code" extra and stays null when none is given, which shareBack and openActivity
     * target 5 treat as empty.
     */
    String userId;
    /**
     * Replaced on each successful bitmap share by a new TaskTimer that claims the task.
     */
    TaskTimer shareReporter;

    /**
     * The address comes from a fixed string, so it is the same on every call; the user's invite
     * code travels as the code extra.
     */
    public static void startInvite(Context context, UserInfo.User user) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("url", "http://api.reader.example/".contains("test") ? testInviteUrl : "https://m.reader.example/active_all/integral_v1/inviteFriend.html")
                .putExtra("code", user.invite_code));
    }

    /**
     * Same as startInvite plus the texttypeface flag, which makes setup call onVipClick on the app
     * bar.
     */
    public static final void startInviteWithTypeface(Context context, UserInfo.User user) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("url", "http://api.reader.example/".contains("test") ? testInviteUrl : "https://m.reader.example/active_all/integral_v1/inviteFriend.html")
                .putExtra("code", user.invite_code)
                .putExtra("texttypeface", true));
    }

    /**
     * openActivity target 7 uses this to reopen the screen with a known code.
     */
    public static void startInviteByCode(Context context, String code) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("url", "http://api.reader.example/".contains("test") ? testInviteUrl : "https://m.reader.example/active_all/integral_v1/inviteFriend.html")
                .putExtra("code", code));
    }

    /**
     * Starts the screen with no code extra, so userId stays null.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The code extra is optional; without it userId keeps its null default.
        if (getIntent() != null && getIntent().getStringExtra("code") != null) {
            userId = getIntent().getStringExtra("code");
        }
        // Runs the whole WebView setup and the first page load.
        saveBackgroundTime();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK receives the results of screens it launched for a
        // share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_webview;
    }

    private void saveBackgroundTime() {
        setStatusBarColor(R.color.white);
        String url = getIntent().getStringExtra("url");
        sessionToken = Prefs.getString(this, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
        // Example: page P with token T and channel C becomes
        // P?token=T&channelid=C&scene=C&app_version=V&client_type=1&source_type=novel, where V is
        // the version name; the channel id fills both channelid and scene.
        url = url + "?token=" + sessionToken + "&channelid=" + ChannelConfig.getInstance().getChannelId() + "&scene=" + ChannelConfig.getInstance().getChannelId() + "&app_version=" + DeviceInfo.getVersionName(this, false) + "&client_type=1&source_type=novel";
        XApplication.getInstance();
        userApi = ((AppComponent) XApplication.getAppComponent()).service();
        // setMixedContentMode exists only from API 21; compatibility mode lets an https page load
        // some http content.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Disables the cache, so every load fetches the page again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //隐藏滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //设置是否支持执行JavaScript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Each object is reachable from page scripts under the given name, and only its
        // @JavascriptInterface methods are exposed; both depend on the JavaScript setting above.
        webView.addJavascriptInterface(new FalconJsBridge(), "falcon");

        webView.addJavascriptInterface(new BxmApiBridge(), "bxmApi");

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url != null && (url.startsWith("weixin://") || url.startsWith("alipays://"))) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // Other non-null URLs fall through to the default, which returns false and lets
                // the WebView load them; a null URL also returns false.
                return url != null && super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The back arrow steps back through page history before it closes the activity, and the
        // share menu item opens the same popup as the page's showShareWindow.
        appBarFragment = new AppBarFragment()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                }).setToolbarBackground(R.color.white)
                .setTitle("邀好友，赚金币").setNavigationIcon(R.drawable.ic_back_black)
                .setMenuRes(R.menu.menu_share_black).setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        onArrange();
                        // Returning false leaves the click unconsumed.
                        return false;
                    }
                });
        if (getIntent().getBooleanExtra("texttypeface", false)) {
            appBarFragment.onVipClick();
        }
        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        // commitAllowingStateLoss avoids the exception a plain commit throws after state has been
        // saved, at the cost of the transaction being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBarFragment).commitAllowingStateLoss();
        // Runs after the clients and bridges are installed, so the first page already has them.
        loadUrl(url);
    }


    /**
     * An empty or null address shows a blank page; any other address goes through ApiBase.rewrite
     * first.
     */
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(ApiBase.rewrite(url));
        } else {
            webView.loadUrl("about:blank");
        }
    }

    /**
     * Builds an invite card on the decor view, fills it with the current user's invite code in
     * upper case, or an empty string when there is no user or code, and renders it asynchronously
     * for the given platform.
     */
    private void shareInviteImage(SHARE_MEDIA media) {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        final InviteShareCard shareCard = new InviteShareCard(rootView);
        XApplication.getInstance();
        UserInfo.User user = ((AppComponent) XApplication.getAppComponent()).service().fetchUser();
        shareCard.setInviteCode(user != null && user.invite_code != null ? user.invite_code.toUpperCase() : "");
        ViewCapturer.getInstance().renderAsync(shareCard, WebViewShareCallback.of(this, media));
    }

    /**
     * Does nothing if the capture failed or produced no bitmap; otherwise it shares the bitmap, as
     * both image and thumbnail, to the given platform. Only a reported success claims the share
     * task through a new TaskTimer, and error and cancel are ignored.
     */
    final void shareBitmap(SHARE_MEDIA media, Throwable e, Bitmap result) {
        if (null == e && result != null) {
            UMImage image = new UMImage(this, result);
            image.setThumb(new UMImage(this, result));
            new ShareAction(this).withMedia(image).setPlatform(media).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    shareReporter = new TaskTimer(userApi, 11);
                    shareReporter.claimTask(11, "12");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            }).share();
        }
    }

    /**
     * Shows the share popup, whose five entries each share the invite image to a fixed platform
     * with the same mapping the falcon bridge uses.
     */
    private void onArrange() {
        ShareClickListener clickListener = new ShareClickListener() {
            @Override
            public void onWechatFriendsClick(View v) {
                shareInviteImage(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onWechatCircleClick(View v) {
                shareInviteImage(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onQqFriendsClick(View v) {
                shareInviteImage(SHARE_MEDIA.QQ);

            }

            @Override
            public void onQqZoneClick(View v) {
                shareInviteImage(SHARE_MEDIA.QZONE);
            }

            @Override
            public void onSinaClick(View v) {
                shareInviteImage(SHARE_MEDIA.SINA);
            }
        };
        SharePopup.show(this, R.layout.book_detial, clickListener);
    }

    /**
     * The back key is consumed while the page has history to go back to; otherwise the default
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听到返回按钮按下时
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果仍有上一页
            if (webView != null && webView.canGoBack()) {
                // 返回上一页面
                webView.goBack();
                return true;
            }
        }
        // 如果不做任何处理，则直接返回父类方法
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exposed to page scripts as bxmApi; openWechat launches the app with the given package name.
     */
    public class BxmApiBridge {

        @JavascriptInterface
        public void openWechat() {
            DeviceUtils.launchApp("com.tencent.mm", WebViewActivity.this);
        }
    }

    /**
     * Exposed to page scripts as falcon. Its methods are called on the WebView's own JavaScript
     * thread, not the main thread, which is why showShareWindow switches to the UI thread.
     */
    public class FalconJsBridge {

        /**
         * Maps the page's channel names to share platforms; any other string does nothing.
         */
        @JavascriptInterface
        public void shareExec(String channel) {
            if (channel.equals("weixin")) {
                shareInviteImage(SHARE_MEDIA.WEIXIN);
            } else if (channel.equals("weixin_f")) {
                shareInviteImage(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (channel.equals("qq")) {
                shareInviteImage(SHARE_MEDIA.QQ);
            } else if (channel.equals("qqzone")) {
                shareInviteImage(SHARE_MEDIA.QZONE);
            } else if (channel.equals("weibo")) {
                shareInviteImage(SHARE_MEDIA.SINA);
            }
        }

        @JavascriptInterface
        public String shareBack(String channel) {
            if (channel.equals("weixin")) {
                shareInviteImage(SHARE_MEDIA.WEIXIN);
            } else if (channel.equals("weixin_f")) {
                shareInviteImage(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (channel.equals("qq")) {
                shareInviteImage(SHARE_MEDIA.QQ);
            } else if (channel.equals("qqzone")) {
                shareInviteImage(SHARE_MEDIA.QZONE);
            } else if (channel.equals("weibo")) {
                shareInviteImage(SHARE_MEDIA.SINA);
            }
            return TextUtils.isEmpty(userId) ? "" : userId;
        }

        @JavascriptInterface
        public void openActivity(String target) {
            switch (target) {
                case "0":
                    LoginActivity.start(WebViewActivity.this);
                    break;
                case "1":
                    MainActivity.fixInputMethodLeak(WebViewActivity.this);
                    break;
                case "2":
                    MainActivity.startRestore(WebViewActivity.this);
                    break;
                case "5":
                    if (TextUtils.isEmpty(userId)) {
                        LoginActivity.start(WebViewActivity.this);
                    } else {
                        // Opens a CurrencyWebActivity page with the session token in its address
                        // and a fixed title.
                        startActivity(new Intent(getBaseContext(), CurrencyWebActivity.class)
                                .putExtra("url", "https://api.reader.example/Public/view/apph5/#/MyIntegral?token=" + sessionToken)
                                .putExtra("title", "我的金币"));
                    }
                    break;
                case "7":
                    if (TextUtils.isEmpty(sessionToken)) {
                        LoginActivity.start(WebViewActivity.this);
                    } else {
                        // Only the token was checked, so userId may still be null here.
                        WebViewActivity.startInviteByCode(WebViewActivity.this, userId);
                    }
                    break;
            }
        }

        @JavascriptInterface
        public void showShareWindow() {
            // The popup is UI work, so it is posted to the main thread instead of running on the
            // bridge thread.
            runOnUiThread(WebViewActivity.this::onArrange);
        }

        @JavascriptInterface
        public void openWeiXin() {
            DeviceUtils.launchApp("com.tencent.mm", WebViewActivity.this);
        }

        @JavascriptInterface
        public void customShare(String shareType, String shareTitle, String shareDesc, String img, String shareUrl) {
            SHARE_MEDIA media = null;
            if (shareType.equals("weixin")) {
                media = SHARE_MEDIA.WEIXIN;
            } else if (shareType.equals("weixin_f")) {
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (shareType.equals("qq")) {
                media = SHARE_MEDIA.QQ;
            } else if (shareType.equals("qqzone")) {
                media = SHARE_MEDIA.QZONE;
            } else if (shareType.equals("weibo")) {
                media = SHARE_MEDIA.SINA;
            }

            UMImage umImage = new UMImage(getBaseContext(), img);
            UMWeb web = new UMWeb(shareUrl, shareTitle, shareDesc, umImage);
            ShareAction shareAction = new ShareAction(WebViewActivity.this);
            shareAction.withText(shareDesc);
            shareAction.withMedia(web);
            shareAction.setPlatform(media);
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


        @JavascriptInterface
        public void openBook(String id, String author) {
            BookDetail bookDetail = new BookDetail();
            bookDetail._id = id;
            bookDetail.author = author;
            com.event.bus.EventBus.get().post("OPENBOOK", bookDetail);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Page timing for statistics starts on resume and ends on pause, so each visible period is
        // tracked once.
        StatisticsUtil.trackPageStart(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        StatisticsUtil.trackPageEnd(this);
        super.onPause();
    }
}
