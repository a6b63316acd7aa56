/*
 * Forwards a click to the onMinorClick method of the AutoReadDialog given to create, so that
 * method can serve as the left arrow's listener.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class AutoReadMinorListener implements View.OnClickListener {
    private final AutoReadDialog dialog;

    private AutoReadMinorListener(AutoReadDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AutoReadDialog dialog) {
        return new AutoReadMinorListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onMinorClick(view);
    }
}
