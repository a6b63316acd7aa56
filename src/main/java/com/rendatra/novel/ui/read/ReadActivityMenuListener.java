/*
 * Click listener bound to one ReadActivityNew that hands each click, with its view, to
 * activity.onSettingClick.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ReadActivityMenuListener implements View.OnClickListener {
    private final ReadActivityNew activity;

    private ReadActivityMenuListener(ReadActivityNew activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ReadActivityNew activity) {
        return new ReadActivityMenuListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSettingClick(view);
    }
}
