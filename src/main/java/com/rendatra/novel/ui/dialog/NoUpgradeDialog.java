/*
 * Shows a one-button notice dialog with a bold serif title loaded from assets, centred with 30 dp
 * margins on each side. The constructor builds the Dialog once; the right button just dismisses
 * it, and show opens it only if it is not already visible.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.ScreenUtils;
import com.x.mvp.widget.dateselector.base.BaseDialog;

public class NoUpgradeDialog extends BaseDialog {
    private View dialogView;
    TextView title;
    private TextView messageText;

    public NoUpgradeDialog(Context context) {
        this.context = context;
        buildView();
    }

    private void buildView() {
        if (dialog == null) {
            dialogView = LayoutInflater.from(context).inflate(R.layout.no_upgrade_dialog, null);

            messageText = (TextView) dialogView.findViewById(R.id.text);

            TextView right = dialogView.findViewById(R.id.right);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The only action is dismissal; nothing is reported back to the caller.
                    dialog.dismiss();
                }
            });

            title = (TextView) dialogView.findViewById(R.id.title);
            if (title != null) {
                title.setIncludeFontPadding(false);
                // Read from assets on every build; createFromAsset throws if the font file is
                // absent.
                Typeface typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/SourceHanSerifCN-Bold.otf");
                title.setTypeface(typeFace);
            }
            dialog = new Dialog(context, R.style.quick_dialog);
            // initWindow needs the Dialog's window, so it runs after creation and before the
            // content is set.
            initWindow();
            dialog.setContentView(dialogView);
        }
    }

    @Override
    public void initWindow() {
        //background
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().offsetLeftAndRight(0);
        window.getDecorView().offsetTopAndBottom(0);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //size
        WindowManager.LayoutParams lp = window.getAttributes();
        Display windowManager = window.getWindowManager().getDefaultDisplay();
        // Display width minus 30 dp per side: if dpToPx(30) gives 90 on a 1080-pixel display, the
        // width is 900.
        lp.width = (int) (windowManager.getWidth() - 2 * ScreenUtils.dpToPx(30));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        // Opens only when built and hidden, so repeated calls do not reopen it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
