/*
 * Centered popup showing a title, a body and one confirm button over a dimmed activity.
 * showWithContent fills in the texts and opens the popup through the overridden showAtLocation,
 * which dims the window to 0.7 alpha. Any dismissal, including the confirm click, runs the dismiss
 * listener. That listener restores full alpha and then notifies the optional PopupDismissCallback.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.x.mvp.util.DensityUtil;

public class ExchangeRecordsPopup extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private View contentView;
    private TextView titleText;
    private TextView contentText;
    private TextView confirmText;
    private PopupDismissCallback listener;

    public ExchangeRecordsPopup(Activity context) {

        super(context);
        this.activity = context;
        initView();
    }

    public void initView() {

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // The width set below is 78.7% of the screen width, truncated, so 1080 px gives 849 px.
        contentView = inflater.inflate(R.layout.layout_exchange_records_pop, null);
        //设置弹框的宽
        setWidth((int) (DensityUtil.getScreenWidth() * 0.787));
        //设置弹框的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹框的内容样式
        setContentView(contentView);
        //设置弹框可获取焦点
        setFocusable(true);

        // An empty ColorDrawable gives the focusable popup a transparent background.
        setBackgroundDrawable(new ColorDrawable());

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restoring alpha here covers every way the popup closes, not only the confirm
                // button.
                setWindowAlpha(activity, 1.0f);
                if (listener != null) listener.onDismissed();
            }
        });

        setClippingEnabled(false);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Skips when the popup is already showing or the activity is finishing, so the window is
        // not dimmed without a popup over it.
        if (isShowing() || activity.isFinishing()) return;
        setWindowAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setWindowAlpha(Activity targetActivity, float bgAlpha) {
        WindowManager.LayoutParams lp = targetActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exactly 1 clears FLAG_DIM_BEHIND and any other value, such as 0.7, sets it, so callers
        // must pass 1.0f to undo the dim.
        if (bgAlpha == 1) {
            targetActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            targetActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        targetActivity.getWindow().setAttributes(lp);
    }

    public void showWithContent(String title, String content) {
        // Views are looked up on each call; the confirm button's listener is this popup, whose
        // onClick dismisses it.
        titleText = (TextView) contentView.findViewById(R.id.tv_title);
        confirmText = (TextView) contentView.findViewById(R.id.tv_ok);
        confirmText.setOnClickListener(this);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        titleText.setText(title);
        contentText.setText(content);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public interface PopupDismissCallback {
        void onDismissed();
    }
}
