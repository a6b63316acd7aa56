package com.rendatra.novel.ui.book;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Same shape as ReadRecordClickListener, but it forwards clicks to onBackClick instead.
 */
final class ReadRecordViewClickListener implements View.OnClickListener {
    private final ReadRecordActivity activity;

    private ReadRecordViewClickListener(ReadRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ReadRecordActivity activity) {
        return new ReadRecordViewClickListener(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
