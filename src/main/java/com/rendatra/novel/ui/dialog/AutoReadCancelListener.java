/*
 * Forwards a click to the onCancelClick method of the AutoReadDialog passed to create, so that
 * package-private method can be attached as a view listener.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class AutoReadCancelListener implements View.OnClickListener {
    private final AutoReadDialog dialog;

    private AutoReadCancelListener(AutoReadDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AutoReadDialog dialog) {
        return new AutoReadCancelListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onCancelClick(view);
    }
}
