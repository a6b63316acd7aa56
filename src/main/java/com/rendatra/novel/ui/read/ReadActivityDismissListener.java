/*
 * Dialog dismiss listener bound to one ReadActivityNew; each dismissal passes the dismissed
 * DialogInterface to activity.onDialogDismiss, so the activity can tell which dialog closed.
 */
package com.rendatra.novel.ui.read;

import android.content.DialogInterface;

final class ReadActivityDismissListener implements DialogInterface.OnDismissListener {
    private final ReadActivityNew activity;

    private ReadActivityDismissListener(ReadActivityNew activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(ReadActivityNew activity) {
        return new ReadActivityDismissListener(activity);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onDialogDismiss(dialog);
    }
}
