package com.rendatra.novel.read.ui.activity;

import android.view.View;

/**
 * Click listener that forwards every click to the activity's onFullScreenClick. Built only through
 * create.
 */
final class FullScreenClickListener implements View.OnClickListener{
    private final MoreSettingActivity activity;

    private FullScreenClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFullScreenClick(view);
    }

    public static View.OnClickListener create(MoreSettingActivity activity) {
        return new FullScreenClickListener(activity);
    }
}
