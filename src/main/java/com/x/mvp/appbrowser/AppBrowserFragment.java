/*
 * Fragment that hosts a WebView and loads the URL passed in its arguments. initView sets up the
 * WebView: settings, a JavaScript bridge exposed as "falcon", a long-press listener, and a client
 * that hands payment-scheme links to an external app. Page events reach the host through
 * BrowserListener: finished pages report their titles, and the script call shareExec("close") asks
 * the host to close. onVipClick lets the host send the back key into the web history. onDestroy
 * detaches both clients before destroying the WebView.
 */
package com.x.mvp.appbrowser;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.x.mvp.R;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.ApiBase;
import com.x.mvp.util.IntentUtils;

/**
 * WebView Fragment
 */
public class AppBrowserFragment extends FragmentView<AppBrowserFragmentPresenter> {

    @BindView(R.id.webview)
    WebView webView;

    private BrowserListener listener;

    /**
     * Stores the URL under extra_url, the same key initWebView reads back, so the URL survives
     * fragment re-creation.
     */
    public static AppBrowserFragment newInstance(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("extra_url", url);

        AppBrowserFragment fragment = new AppBrowserFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void injectPresenter() {
        getComponent().injectAppBrowserFragment(this);
    }

    @Override
    protected void initView() {
        initWebView();
    }

    /**
     * webView is used right away, so it must already be bound from the layout when initView runs.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Page script reaches the JsBridge methods as falcon.shareExec(...).
        webView.addJavascriptInterface(new JsBridge(), "falcon");

        webView.setOnLongClickListener(WebViewLongClickListener.get());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean hasConsumed = false;
                // Only this payment-scheme prefix is intercepted: it opens as an ACTION_VIEW
                // intent, and every other URL returns false so the WebView loads it itself.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app available to handle the payment scheme
                    }
                    // Still marked as consumed when no app can handle it, so the WebView never
                    // tries to load the scheme as a page.
                    hasConsumed = true;
                }
                return hasConsumed;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.startsWith("http") || url.endsWith("https")) {
                    super.onPageStarted(view, url, favicon);
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // Empty titles are skipped, and the title is dropped when no listener has been
                // set.
                if (!TextUtils.isEmpty(title) && listener != null) {
                    listener.onTitleChanged(title);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        String url = getArguments().getString("extra_url");
        loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_browser;
    }

    public void setListener(BrowserListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // Detaching the clients before destroy keeps late callbacks from reaching this fragment
        // once the WebView is gone; the WebView must not be used after destroy.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        super.onDestroy();
    }

    public class JsBridge {

        @JavascriptInterface
        public void shareExec(String shareString) {
            // Any argument other than "close" is ignored.
            if (shareString.equals("close")) {
                onCloseRequested();
            }
        }

    }

    /**
     * Returns true after stepping back one history entry, and false when the WebView is unbound or
     * has no history; AppBrowserActivity.onKeyDown relies on this result to decide whether the
     * back key is consumed.
     */
    public boolean onVipClick() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Always returns true, so each long press on the WebView is reported as handled.
     */
    private static boolean consumeLongClick(View view) {
        return true;
    }

    // lets the long click listener reach the private handler
    static boolean onWebViewLongClick(View view) {
        return consumeLongClick(view);
    }

    public void loadUrl(String url) {
        // A null or empty URL loads about:blank; any other URL first passes through
        // ApiBase.rewrite.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(ApiBase.rewrite(url));
        } else {
            webView.loadUrl("about:blank");
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    protected void onCloseRequested() {
        if (listener != null) {
            listener.onClose();
        }

    }

    /**
     * Callbacks from the fragment to its host, set through setListener.
     */
    interface BrowserListener {
        void onClose();

        void onTitleChanged(String title);
    }
}
