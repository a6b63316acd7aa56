/*
 * Centered two-button dialog with a title in a bundled serif font and an optional message line,
 * sized to the screen width less a side margin. Button labels and the title come from the
 * constructor, and the message comes from showMessage. Each button first asks the optional
 * CommitDialogCallback: a true return keeps the dialog open, while false or no callback closes it.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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

public class CommitDialog extends BaseDialog {
    //标题
    TextView titleView;
    //对话框布局
    private View contentView;
    private CommitDialogCallback callback;
    //左侧按钮文字展示
    private String leftButtonText = "继续阅读";
    //右侧按钮文字展示
    private String rightButtonText = "取消";
    //标题文字
    private String titleText = "转码";
    //对话框文本内容
    private TextView contentText;
    /**
     * Holds the last text accepted by showMessage; it is still "" when initDialog runs, so the
     * message line always starts hidden.
     */
    String message = "";

    public CommitDialog(Context context, String left, String right, String title) {
        // Constructor arguments overwrite the field defaults, and the later empty checks skip
        // setText, so passing null or "" leaves that view with the layout's own text rather than
        // the default.
        this.leftButtonText = left;
        this.rightButtonText = right;
        this.titleText = title;
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.commit_dialog, null);
            contentText = (TextView) contentView.findViewById(R.id.text);

            if (!TextUtils.isEmpty(message)) {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(message);
            } else {
                contentText.setVisibility(View.GONE);
            }

            TextView left = (TextView) contentView.findViewById(R.id.left);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        if (!callback.onLeftClick()) {
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            TextView right = (TextView) contentView.findViewById(R.id.right);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        if (!callback.onRightClick()) {
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            titleView = (TextView) contentView.findViewById(R.id.title);
            if (titleView != null) {
                //解决上下有空隙
                titleView.setIncludeFontPadding(false);
                // The typeface is loaded from assets each time a CommitDialog is built; the font
                // must exist at that asset path.
                Typeface typefaceNovelFmt = Typeface.createFromAsset(context.getAssets(),
                        "fonts/SourceHanSerifCN-Bold.otf");
                titleView.setTypeface(typefaceNovelFmt);
            }

            if (!TextUtils.isEmpty(titleText)) {
                titleView.setText(titleText);
            }
            if (!TextUtils.isEmpty(rightButtonText)) {
                right.setText(rightButtonText);
            }
            if (!TextUtils.isEmpty(leftButtonText)) {
                left.setText(leftButtonText);
            }
            // The Dialog is created only after all views are configured; setupWindow reads its
            // window, so it must come after this line.
            dialog = new Dialog(context, R.style.quick_dialog);
            setupWindow();
            dialog.setContentView(contentView);
        }
    }

    @Override
    public void setupWindow() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().offsetLeftAndRight(0);
        window.getDecorView().offsetTopAndBottom(0);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the display width minus twice the 30 dp margin: if dpToPx(30) gives 90 on a
        // 1080 px screen, the dialog is 1080 - 180 = 900 px wide, and its height wraps the
        // content.
        lp.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() - 2.0F * ScreenUtils.dpToPx(30.0F));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 功能描述：显示对话框内容
     */
    public void showMessage(String message) {
        // The whole update is skipped while the dialog is already visible, so a message sent then
        // is neither displayed nor stored.
        if (dialog != null && !dialog.isShowing()) {
            if (contentText != null) {
                contentText.setText(message);
                // Null and "" both hide the line, since TextUtils.isEmpty treats them alike.
                if (TextUtils.isEmpty(message)) {
                    contentText.setVisibility(View.GONE);
                } else {
                    contentText.setVisibility(View.VISIBLE);
                }
            }
            this.message = message;

            dialog.show();
        }
    }

    public void setCallback(CommitDialogCallback c) {
        callback = c;
    }

    /**
     * Both methods return whether to keep the dialog open: true skips the dismiss, and false lets
     * the button close it.
     */
    public static interface CommitDialogCallback {
        public boolean onRightClick();

        public boolean onLeftClick();
    }
}
