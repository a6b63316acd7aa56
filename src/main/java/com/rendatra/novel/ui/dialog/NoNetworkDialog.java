/*
 * Shows a full-screen notice with a transparent background that there is no network. The
 * constructor builds the Dialog once and configures its window. It then wires both the acknowledge
 * button and the image to dismiss it; touching outside also cancels. show opens it only when it is
 * not already visible.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.x.mvp.widget.dateselector.base.BaseDialog;

public class NoNetworkDialog extends BaseDialog {
    private View dialogView;
    private TextView knowButton;
    private ImageView showImage;

    public NoNetworkDialog(Context context) {
        this.context = context;
        buildView();
    }

    private void buildView() {
        if (dialog == null) {
            dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_read_no_network, null);
            knowButton = dialogView.findViewById(R.id.tvKnow);
            showImage = dialogView.findViewById(R.id.ivShowView);
            dialog = new Dialog(context, R.style.style_dialog);
            // configureWindow reads this Dialog's window, so it must run right after creation and
            // before the content is set.
            configureWindow();
            dialog.setContentView(dialogView);
            knowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resolves to this class's inherited dismiss, the same one used by the image's
                    // listener.
                    dismiss();
                }
            });
            showImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    // 窗口的位置
    public void configureWindow() {
        // Centres the window and removes decor padding, so the layout alone decides the visible
        // area.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().offsetLeftAndRight(0);
        window.getDecorView().offsetTopAndBottom(0);
        // A transparent window background means only the layout's own drawing shows over the
        // activity.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        // Skipped when already visible, so a second call does not reopen it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
