package com.rendatra.novel.read.ui.activity;

import android.view.View;

/**
 * Click listener that forwards every click to the activity's onVolumeClick. Built only through
 * create.
 */
final class VolumeClickListener implements View.OnClickListener{
    private final MoreSettingActivity activity;

    private VolumeClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onVolumeClick(view);
    }

    public static View.OnClickListener create(MoreSettingActivity activity) {
        return new VolumeClickListener(activity);
    }
}
