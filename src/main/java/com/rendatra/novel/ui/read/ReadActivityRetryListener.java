/*
 * Click listener holding one ReadActivityNew; every click passes the clicked view to
 * activity.onChapterSwitchClick and does nothing else.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ReadActivityRetryListener implements View.OnClickListener {
    private final ReadActivityNew activity;

    private ReadActivityRetryListener(ReadActivityNew activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ReadActivityNew activity) {
        return new ReadActivityRetryListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onChapterSwitchClick(view);
    }
}
