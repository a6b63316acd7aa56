/*
 * Builds a centered sign-in success dialog once, at construction, and later shows it with the
 * earned score filled into a formatted string. The close icon and the video row both call the
 * optional SignSuccessListener and then dismiss. The close icon dismisses even with no listener,
 * but the video row does nothing without one. The dialog and context fields come from BaseDialog.
 * initDialog builds only while dialog is null, and show returns early if the dialog is still null
 * or already showing.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.TextViewUtils;
import com.x.mvp.widget.dateselector.base.BaseDialog;

public class SignSuccessDialog extends BaseDialog {

    private View v;
    private TextView tvScore;
    private LinearLayout llSeeVideo;
    private ImageView ivClose;
    private TextView tvSeeVideo;
    private TextView tvSuccess;
    private SignSuccessListener listener;

    public SignSuccessDialog(Context context) {
        // Must be assigned before initDialog, which inflates the layout and creates the Dialog
        // from this context.
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            v = LayoutInflater.from(context).inflate(R.layout.dialog_sign_success, null);
            tvSuccess = (TextView) v.findViewById(R.id.tvSuccess);
            TextViewUtils.applyBoldFonts(context, tvSuccess);
            tvScore = (TextView) v.findViewById(R.id.tvHavaScore);
            llSeeVideo = (LinearLayout) v.findViewById(R.id.llSeeVideo);
            ivClose = (ImageView) v.findViewById(R.id.ivCloseRule);
            tvSeeVideo = (TextView) v.findViewById(R.id.tvSeeVideo);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called before dismiss, and the boolean results of both
                    // callbacks are ignored.
                    if (listener != null) {
                        listener.onCancel();
                        dialog.dismiss();
                    } else dialog.dismiss();
                }
            });
            llSeeVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, a tap on the video row leaves the dialog open.
                    if (listener != null) {
                        listener.onVideoClick();
                        dialog.dismiss();
                    }
                }
            });
            // Created after the click listeners are wired; they read the dialog field only when
            // clicked, so it just has to exist by then.
            dialog = new Dialog(context, R.style.sign_dialog);
            initWindow();
            dialog.setContentView(v);
        }
    }

    @Override
    public void initWindow() {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().offsetLeftAndRight(0);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.getDecorView().offsetTopAndBottom(0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // WRAP_CONTENT in both directions sizes the window to the inflated layout, and the CENTER
        // gravity above places it mid-screen.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Valid only after construction, since the text view is found in initDialog.
     */
    public void setSeeVideoText(String text) {
        tvSeeVideo.setText(text);
    }

    public void show(String score) {
        if (dialog == null || dialog.isShowing()) return;
        // A null score leaves the score text as it already was, whether from the layout or from an
        // earlier show.
        if (score != null) {
            // The score is padded with a space on each side before it goes into the resource
            // format, so 5 is inserted as " 5 ". The result is parsed as HTML, so markup in the
            // format string is rendered.
            String str = String.format(context.getResources().getString(R.string.sign_score_num), " " + score + " ");
            tvScore.setText(Html.fromHtml(str));
        }
        dialog.show();
    }

    public void setListener(SignSuccessListener listener) {
        this.listener = listener;
    }

    public interface SignSuccessListener {
        boolean onVideoClick();

        boolean onCancel();
    }
}
