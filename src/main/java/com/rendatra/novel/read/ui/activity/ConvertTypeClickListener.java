package com.rendatra.novel.read.ui.activity;

import android.view.View;

/**
 * Click listener that forwards every click to the activity's onConvertTypeClick. Built only
 * through create.
 */
final class ConvertTypeClickListener implements View.OnClickListener{
    private final MoreSettingActivity activity;

    private ConvertTypeClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onConvertTypeClick(view);
    }

    public static View.OnClickListener create(MoreSettingActivity activity) {
        return new ConvertTypeClickListener(activity);
    }
}
