/*
 * Click listener that hands a view click to PrivacyDialog.onAgree, along with the alert dialog and
 * context captured by create, which is the only way to build one.
 */
package com.rendatra.novel.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

final class AlertCancelClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final Context context;

    private AlertCancelClickListener(AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    public static View.OnClickListener create(AlertDialog dialog, Context context) {
        return new AlertCancelClickListener(dialog, context);
    }

    @Override
    public void onClick(View v) {
        PrivacyDialog.onAgree(dialog, context, v);
    }
}
