/*
 * Shows a brief, self-closing popup for a points gain. The constructor builds a transparent,
 * wrap-content dialog. On each show, it starts the image's frame animation and schedules a dismiss
 * 450 ms later. showPoints sets the '+'-prefixed text and opens it. Back can cancel it; outside
 * touches cannot.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.novel.R;

public class FabulousDialog {

    Dialog dialog;

    TextView fabulousText;

    public FabulousDialog(Context context, String color) {
        dialog = new Dialog(context, R.style.dialog_transparent_style);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_fabulous_dialog, null);
        ImageView fabulousImage = view.findViewById(R.id.iv_fabulous);
        fabulousText = view.findViewById(R.id.tv_fabulous);
        // color is only the initial text; showPoints replaces it before each show.
        fabulousText.setText(color);

        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        // The image's background in the layout must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable) fabulousImage.getBackground();
        final Runnable dismissRunnable = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        };

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                animationDrawable.start();
                // Posted on the image view, so the dismiss runs on the UI thread 450 ms after each
                // show.
                fabulousImage.postDelayed(dismissRunnable, 450);
            }
        });
    }

    public void showPoints(String points) {
        fabulousText.setText("+" + points);
        dialog.show();
    }
}
