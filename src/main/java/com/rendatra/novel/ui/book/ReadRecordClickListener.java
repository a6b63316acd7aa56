package com.rendatra.novel.ui.book;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener bound to one activity. It passes every click, with its view, to onAddClick.
 */
final class ReadRecordClickListener implements View.OnClickListener {
    private final ReadRecordActivity activity;

    private ReadRecordClickListener(ReadRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ReadRecordActivity activity) {
        return new ReadRecordClickListener(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.activity.onAddClick(view);
    }
}
