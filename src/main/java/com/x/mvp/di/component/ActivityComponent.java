package com.x.mvp.di.component;

import com.x.mvp.appbrowser.AppBrowserActivity;

/**
 * Per-activity graph; the app's own activity component extends it with its screens.
 */
public interface ActivityComponent {
    void injectAppBrowserActivity(AppBrowserActivity activity);
}
