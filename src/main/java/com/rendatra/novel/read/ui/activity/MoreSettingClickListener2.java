package com.rendatra.novel.read.ui.activity;

import android.view.View;

/**
 * Click listener that forwards every click to the activity's onFullScreenClick. Built only through
 * create.
 */
final class MoreSettingClickListener2 implements View.OnClickListener{
    private final MoreSettingActivity activity;

    private MoreSettingClickListener2(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFullScreenClick(view);
    }

    public static View.OnClickListener create(MoreSettingActivity activity) {
        return new MoreSettingClickListener2(activity);
    }
}
