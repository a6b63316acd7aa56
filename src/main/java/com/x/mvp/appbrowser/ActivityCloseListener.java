/*
 * Click listener that forwards app bar navigation clicks to the activity's onCloseClick, which
 * finishes it; the private constructor means instances come only from create.
 */
package com.x.mvp.appbrowser;

import android.view.View;

final class ActivityCloseListener implements View.OnClickListener {

    private final AppBrowserActivity activity;

    private ActivityCloseListener(AppBrowserActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AppBrowserActivity activity) {
        return new ActivityCloseListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCloseClick(view);
    }
}
