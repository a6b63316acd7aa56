package com.rendatra.novel.ui.setup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.rendatra.novel.R;
import com.x.mvp.widget.dateselector.base.BaseDialog;

/**
 * Explains the influence score; the book-friend rank list opens it from the user's own row.
 */
public class EffectDialog extends BaseDialog {

    public EffectDialog(Context context) {
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_effect, null);
        dialog = new Dialog(context, R.style.sign_dialog);
        dialog.setContentView(layout);
        layout.findViewById(R.id.ivCloseRule).setOnClickListener(v -> dialog.dismiss());
    }
}
