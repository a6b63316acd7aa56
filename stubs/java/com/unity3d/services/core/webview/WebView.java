/* Stand-in for the Unity Ads SDK's web view; the app only uses the inherited static setWebContentsDebuggingEnabled. */
package com.unity3d.services.core.webview;

import android.content.Context;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }
}
