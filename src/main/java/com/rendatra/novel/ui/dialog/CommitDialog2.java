/*
 * Builds a two-button confirm dialog with a bold serif title, an optional message and
 * caller-chosen button labels, centred with 30 dp margins on each side. The constructor stores the
 * texts and builds the Dialog once; showMessage then sets the message and opens it. Each button
 * first asks the optional DialogCallback. A false return, or no callback at all, dismisses the
 * dialog, while true leaves it open.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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

public class CommitDialog2 extends BaseDialog {
    private DialogCallback callback;
    /**
     * The constructor overwrites these defaults; a null or empty argument leaves the layout's own
     * label, because buildView only applies non-empty texts.
     */
    private String leftText = "继续阅读",rightText = "取消",titleText = "转码";
    private View dialogView;
    private TextView messageView;
    /**
     * Still empty when buildView runs, so the message view always starts hidden until showMessage
     * fills it.
     */
    String message = "";
    TextView title;

    public CommitDialog2(Context context, String rightText, String leftText, String titleText) {
        this.rightText = rightText;
        this.leftText = leftText;
        this.titleText = titleText;
        this.context = context;
        buildView();
    }

    private void buildView() {
        if (dialog == null) {
            dialogView = LayoutInflater.from(context).inflate(R.layout.commit_dialog, null);

            messageView = (TextView) dialogView.findViewById(R.id.text);
            if (!TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }
            TextView left = dialogView.findViewById(R.id.left);
            TextView right = dialogView.findViewById(R.id.right);
            // The left button maps to onArrange; a true return keeps the dialog open.
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback != null) {
                        if (!callback.onArrange()){
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // The right button maps to onCancel with the same keep-open rule.
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback != null) {
                        if (!callback.onCancel()){
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            title = (TextView) dialogView.findViewById(R.id.title);
            if (title != null) {
                title.setIncludeFontPadding(false);
                // The font is read from assets on every build; createFromAsset throws if the file
                // is absent.
                Typeface typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/SourceHanSerifCN-Bold.otf");
                title.setTypeface(typeFace);
            }

            // Empty texts keep whatever the layout defines for the title and buttons.
            if (!TextUtils.isEmpty(titleText)) {
                title.setText(titleText);
            }
            if (!TextUtils.isEmpty(rightText)){
                right.setText(rightText);
            }
            if (!TextUtils.isEmpty(leftText)){
                left.setText(leftText);
            }

            dialog = new Dialog(context, R.style.quick_dialog);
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
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Works only while the dialog exists and is hidden; otherwise the message is neither shown nor
     * stored.
     */
    public void showMessage(String message) {
        if (dialog != null && !dialog.isShowing()) {
            if (messageView != null) {
                messageView.setText(message);
                // An empty message hides the text view so no blank gap is left.
                if (TextUtils.isEmpty(message)) {
                    messageView.setVisibility(View.GONE);
                } else {
                    messageView.setVisibility(View.VISIBLE);
                }
            }
            this.message = message;
            dialog.show();
        }
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }
    /**
     * Each method returns true to keep the dialog open, or false to let the button dismiss it.
     */
    public interface DialogCallback {
        boolean onArrange();
        boolean onCancel();
    }
}
