package com.rendatra.novel.read.ui.activity;

import android.view.View;

/**
 * Click listener that forwards every click to the activity's onConvertTypeClick. Built only
 * through create.
 */
final class MoreSettingClickListener3 implements View.OnClickListener{
    private final MoreSettingActivity activity;

    private MoreSettingClickListener3(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onConvertTypeClick(view);
    }

    public static View.OnClickListener create(MoreSettingActivity activity) {
        return new MoreSettingClickListener3(activity);
    }
}
