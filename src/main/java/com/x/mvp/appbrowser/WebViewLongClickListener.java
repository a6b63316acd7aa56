/*
 * Shared stateless long-click listener for the browser WebView. It delegates to
 * AppBrowserFragment.onWebViewLongClick, which returns true, so every long press is marked
 * handled.
 */
package com.x.mvp.appbrowser;

import android.view.View;

final class WebViewLongClickListener implements View.OnLongClickListener {

    private static final WebViewLongClickListener INSTANCE = new WebViewLongClickListener();

    private WebViewLongClickListener() {}

    public static View.OnLongClickListener get() {
        return INSTANCE;
    }

    @Override
    public boolean onLongClick(View view) {
        return AppBrowserFragment.onWebViewLongClick(view);
    }
}
