package com.x.mvp.widget.dateselector.dialog;

/**
 * Same as com.x.mvp.widget.dateselector.base.BaseDialog.
 */
public abstract class BaseDialog extends com.x.mvp.widget.dateselector.base.BaseDialog {
}
