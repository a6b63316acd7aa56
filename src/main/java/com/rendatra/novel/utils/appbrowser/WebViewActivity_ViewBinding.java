/*
 * Butter Knife binder for WebViewActivity: the constructor finds my_webview in the source view and
 * stores it in the activity's webView field, and unbind clears that field and the target.
 */
package com.rendatra.novel.utils.appbrowser;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;

    public WebViewActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;


        this.target = null;
    }
}
