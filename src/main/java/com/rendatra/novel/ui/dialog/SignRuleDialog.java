/*
 * Shows the sign-in rules in a transparent dialog with a close button. Building the dialog also
 * shows it at once.
 */
package com.rendatra.novel.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rendatra.novel.R;

/*
签到规则弹窗
 */
public class SignRuleDialog {

    /**
     * Constructing the object shows the dialog at once.
     */
    public SignRuleDialog(Context context) {
        show(context);
    }

    public void show(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.sign_dialog).create();
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_sign_rule, null);
        // The window exists only after show(), so the background and content are set after this
        // call.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(layout);
        TextView rule = (TextView) layout.findViewById(R.id.tvRuleContent);
        // The rule text is an HTML string resource, rendered with its markup.
        rule.setText(Html.fromHtml(context.getResources().getString(R.string.active_rule)));
        layout.findViewById(R.id.ivCloseRule).setOnClickListener(AlertDialogClickListener.create(dialog));
    }

    /**
     * Dismisses the dialog that is passed in.
     */
    static void onOkClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
