/*
 * Click listener that sends clicks on its view to the read record activity's onAddClick, passing
 * the clicked view along.
 */
package com.rendatra.novel.ui.book;

import android.view.View;


final class ReadRecordClickListener implements View.OnClickListener {
    private final ReadRecordActivity activity;

    private ReadRecordClickListener(ReadRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ReadRecordActivity activity) {
        return new ReadRecordClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onAddClick(view);
    }
}
