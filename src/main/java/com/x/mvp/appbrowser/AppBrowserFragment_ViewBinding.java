/*
 * ButterKnife binding for AppBrowserFragment. It looks up the required WebView by R.id.webview in
 * the source view and assigns it to the fragment's webView field. unbind clears that field and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.x.mvp.appbrowser;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.x.mvp.R;

public class AppBrowserFragment_ViewBinding<T extends AppBrowserFragment> implements Unbinder {
    protected T target;

    public AppBrowserFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field \'webView\'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;

        this.target = null;
    }
}
