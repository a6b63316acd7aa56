/*
 * Forwards a click to the onPlusClick method of the AutoReadDialog given to create, so that method
 * can serve as the right arrow's listener.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class AutoReadPlusListener implements View.OnClickListener {
    private final AutoReadDialog dialog;

    private AutoReadPlusListener(AutoReadDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AutoReadDialog dialog) {
        return new AutoReadPlusListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onPlusClick(view);
    }
}
