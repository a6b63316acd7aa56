/*
 * Confirmation dialog centered at 80% of the screen width. Cancel always closes it; OK closes it
 * unless a ConfirmDialogCallback is set and its canDismiss returns true. The title is optional,
 * and both buttons reach this class through small forwarding listeners.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.x.mvp.widget.dateselector.base.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    //对话框布局
    private View contentView;
    private ConfirmDialogCallback callback;

    public ConfirmDialog(Context context) {
        this.context = context;
        initView(null);
    }

    public ConfirmDialog(Context context, String title) {
        this.context = context;
        initView(title);
    }

    private void initView(String title) {
        if (dialog == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.clear_read_dialog, null);
            TextView titleV = (TextView) contentView.findViewById(R.id.title);
            // A null title keeps whatever text the layout defines.
            if (title != null) {
                titleV.setText(title);
            }
            ((TextView) contentView.findViewById(R.id.cannel)).setOnClickListener(ConfirmCancelListener.create(this));
            ((TextView) contentView.findViewById(R.id.ok)).setOnClickListener(ConfirmOkListener.create(this));
            dialog = new Dialog(context, R.style.quick_dialog);
            // setupWindow reads the new Dialog's window, so it has to run after the Dialog is
            // created.
            setupWindow();
            dialog.setContentView(contentView);
        }
    }

    final void onCancelClick(View view) {
        dialog.dismiss();
    }

    void onOkClick(View view) {
        if (callback != null) {
            // The dialog closes when canDismiss returns false; a true return keeps it on screen.
            if (!callback.canDismiss()) {
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void setupWindow() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().offsetLeftAndRight(0);
        window.getDecorView().offsetTopAndBottom(0);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the display width, truncated to int, so a 1080 px display gives 864 px;
        // the height wraps the content.
        lp.width = (int) (d.getWidth() * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 展示对话框
     */
    @Override
    public void show() {
        // Calls while the dialog is already visible are ignored.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setCallback(ConfirmDialogCallback c) {
        callback = c;
    }

    public static interface ConfirmDialogCallback {
        public boolean canDismiss();
    }
}
