/*
 * Click listener that sends clicks on its view to the read record activity's onBackClick, passing
 * the clicked view along.
 */
package com.rendatra.novel.ui.book;

import android.view.View;


final class ReadRecordViewClickListener implements View.OnClickListener {
    private final ReadRecordActivity activity;

    private ReadRecordViewClickListener(ReadRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ReadRecordActivity activity) {
        return new ReadRecordViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
