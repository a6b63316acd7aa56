/*
 * Builds a centered, lightly dimmed dialog from the loading_book layout through the create
 * factory, and runs a spinning animation on the loading image whenever window focus changes.
 */
package com.rendatra.novel.ui.read;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.rendatra.novel.R;

/**
 * Loading dialog shown while a book is opened.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context, int theme) {
        super(context,theme);
    }

    /**
     * Fires on both focus gain and focus loss, so each change starts a fresh animation on the
     * image.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView imageView =(ImageView) findViewById(R.id.loading);
        // Turns counterclockwise from 360 to 0 degrees about the view's center; at 2000 ms per
        // turn, 100 repeats give 101 turns, about 202 seconds.
        RotateAnimation animation =new RotateAnimation(360f, 0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(100);
        animation.setDuration(2000);
        imageView.startAnimation(animation);
    }

    public static LoadingDialog create(Context context, boolean cancelable,
                                          DialogInterface.OnCancelListener cancelListener) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.Custom_Progress);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView( R.layout.loading_book);
        dialog.findViewById(R.id.gifimageview).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.loading).setVisibility(View.GONE);
        dialog.findViewById(R.id.iv_novel).setVisibility(View.GONE);
        dialog.setCancelable(cancelable);
        // Gravity is set on the live attributes, then the same params also get dimAmount 0.2 and
        // are reapplied through setAttributes so the window picks up both changes.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

}
