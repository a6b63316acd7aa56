/*
 * Click listener that hands a view click to PrivacyDialog.onExit, along with the alert dialog and
 * context captured by create, which is the only way to build one.
 */
package com.rendatra.novel.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

final class AlertOkClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final Context context;

    private AlertOkClickListener(AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    public static View.OnClickListener create(AlertDialog dialog, Context context) {
        return new AlertOkClickListener(dialog, context);
    }

    @Override
    public void onClick(View v) {
        PrivacyDialog.onExit(dialog, context, v);
    }
}
