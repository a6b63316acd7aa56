/*
 * Shows a small fixed popup, 200 by 130 dp, that dims the host activity's window while it is open
 * and closes itself two seconds after being shown. showAtLocation sets the activity window's alpha
 * to 0.7 and adds FLAG_DIM_BEHIND before showing. The dismiss listener restores alpha 1 and clears
 * the flag, so every way of closing undoes the dimming.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.ScreenUtils;

public class VideoPopup extends PopupWindow {

    private View contentView;
    private Activity activity;

    /**
     * The activity is kept separately from the context because the dimming changes that activity's
     * window.
     */
    public VideoPopup(Activity activity, Context context) {
        super(context);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_videopop, null);

        // 设置弹窗的View
        this.setContentView(contentView);
        // 设置弹窗的宽
        this.setWidth((int) ScreenUtils.dpToPx(200));
        // 设置弹窗的高
        this.setHeight((int) ScreenUtils.dpToPx(130));
        // 设置弹窗可获得焦点
        this.setFocusable(true);
        // 设置弹窗的背景
        this.setBackgroundDrawable(new ColorDrawable());

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming is applied before the popup is shown.
        setWindowAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
        // Posted on the content view, so it runs on the UI thread after 2000 ms. The dismiss it
        // calls also triggers the alpha restore in the dismiss listener.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    /**
     * An alpha of exactly 1 clears FLAG_DIM_BEHIND, and any other value, such as 0.7, adds it. The
     * changed attributes take effect only through the final setAttributes.
     */
    public void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
}
