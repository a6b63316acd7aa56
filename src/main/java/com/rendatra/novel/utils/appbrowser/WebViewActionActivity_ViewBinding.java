/*
 * Connects WebViewActionActivity's views. The constructor finds the WebView, title, swipe layout
 * and three clickable containers, stores all but the close container in the target's fields, and
 * routes clicks on rlShared, rlBack and rlClose to target.onClick through debouncing listeners.
 * unbind nulls those fields, detaches the listeners and nulls target, so a second call throws.
 */
package com.rendatra.novel.utils.appbrowser;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class WebViewActionActivity_ViewBinding<T extends WebViewActionActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the click listeners. For rlClose this is the only reference,
     * because the target has no field for it.
     */
    private View rlSharedClickView;
    private View rlBackClickView;
    private View rlCloseClickView;

    public WebViewActionActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.my_webview, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // findRequiredView fails when the id is absent from the layout, and castView checks the
        // type before the field is assigned.
        View rlSharedClickView = Utils.findRequiredView(source, R.id.rlShared, "field 'rlShared' and method 'onClick'"); target.rlShared = Utils.castView(rlSharedClickView, R.id.rlShared, "field 'rlShared'", RelativeLayout.class); this.rlSharedClickView = rlSharedClickView; rlSharedClickView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onClick(v); } });
        View rlBackClickView = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'"); target.rlBack = Utils.castView(rlBackClickView, R.id.rlBack, "field 'rlBack'", RelativeLayout.class); this.rlBackClickView = rlBackClickView; rlBackClickView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onClick(v); } });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);

        // Only a listener is attached here; the close container is not stored on the target.
        View rlCloseClickView = Utils.findRequiredView(source, R.id.rlClose, "method 'onClick'"); this.rlCloseClickView = rlCloseClickView; rlCloseClickView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onClick(v); } });

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.tvTitle = null;
        target.rlShared = null;
        target.rlBack = null;
        target.swipeRefresh = null;

        // Clearing the listeners stops the views from holding the anonymous listeners, which
        // capture target.
        rlSharedClickView.setOnClickListener(null); rlSharedClickView = null;
        rlBackClickView.setOnClickListener(null); rlBackClickView = null;
        rlCloseClickView.setOnClickListener(null); rlCloseClickView = null;

        this.target = null;
    }
}
