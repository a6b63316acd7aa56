/*
 * Turns a click on a view into a call to SignRuleDialog.onOkClick, passing the AlertDialog
 * captured at creation together with the clicked view.
 */
package com.rendatra.novel.ui.dialog;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class AlertDialogClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    private AlertDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only way to get an instance, because the constructor is private.
     */
    public static View.OnClickListener create(AlertDialog dialog) {
        return new AlertDialogClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        SignRuleDialog.onOkClick(dialog, v);
    }
}
