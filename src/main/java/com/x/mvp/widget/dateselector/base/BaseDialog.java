package com.x.mvp.widget.dateselector.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Holder of a Dialog that a subclass builds on context; subclasses size its window in
 * setupWindow or initWindow.
 */
public abstract class BaseDialog {
    protected Context context;
    protected Dialog dialog;

    public void setupWindow() {
    }

    public void initWindow() {
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
