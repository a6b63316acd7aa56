/*
 * Shows a full-width dialog at the bottom of the screen for choosing between two bookshelf orders,
 * by update and by read. The choice lives in the boolean preference isByUpdateSort. It is read
 * once, when the views are built, to pre-check one box. A tap on either row rewrites it at once
 * and posts a bookshelf event through EventPoster. The OK button and the container view only
 * dismiss the dialog.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.utils.SpHelper;

/**
 * 排序弹窗
 */
public class SortDialog extends Dialog {
    public SortDialog(Context context) {
        super(context, R.style.dialog);
        initViews();
        applyWindowLayout();
    }

    private void initViews() {
        setContentView(R.layout.popup_sort);

        View llContainer = findViewById(R.id.ll_pop_sort);
        llContainer.setOnClickListener(SortContainerClickListener.create(this));

        View tvOK = findViewById(R.id.tv_ok);
        tvOK.setOnClickListener(SortConfirmClickListener.create(this));

        CheckBox checkBoxUpdate = findViewById(R.id.update);
        CheckBox checkBoxRead = findViewById(R.id.read);
        View orderByUpdateView = findViewById(R.id.orderByUpdate);
        View OrderByReadView = findViewById(R.id.orderByRead);
        // The row views take the clicks, and each listener gets both boxes so it can check one and
        // uncheck the other.
        orderByUpdateView.setOnClickListener(SortByUpdateClickListener.create(checkBoxUpdate, checkBoxRead));
        OrderByReadView.setOnClickListener(SortByReadClickListener.create(checkBoxUpdate, checkBoxRead));

        // The default is false, so with no saved value the read order is checked. Exactly one of
        // the two boxes is checked on either branch.
        if (SpHelper.getInstance().getBoolean("isByUpdateSort", false)) {
            checkBoxUpdate.setChecked(true);
            checkBoxRead.setChecked(false);
        } else {
            checkBoxUpdate.setChecked(false);
            checkBoxRead.setChecked(true);
        }
    }

    final void onBackgroundClick(View v) {
        this.dismiss();
    }

    final void onOkClick(View v) {
        this.dismiss();
    }

    /**
     * Static, so the row listeners can call it with just the two boxes. Setting both boxes keeps
     * them mutually exclusive, and the preference and event take effect on the tap, before OK.
     */
    static void selectByUpdate(CheckBox checkBoxUpdate, CheckBox checkBoxRead, View v) {
        checkBoxUpdate.setChecked(true);
        checkBoxRead.setChecked(false);
        SpHelper.getInstance().putBoolean("isByUpdateSort", true);
        EventPoster.postBookshelfEvent();
    }

    /**
     * Mirror of selectByUpdate: it stores false, so the next SortDialog opens with the read box
     * checked.
     */
    static void selectByRead(CheckBox checkBoxUpdate, CheckBox checkBoxRead, View v) {
        checkBoxUpdate.setChecked(false);
        checkBoxRead.setChecked(true);
        SpHelper.getInstance().putBoolean("isByUpdateSort", false);
        EventPoster.postBookshelfEvent();
    }

    public void applyWindowLayout() {
        Window window = getWindow();
        // Bottom gravity, zero decor padding and a MATCH_PARENT width let the dialog run edge to
        // edge along the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().offsetLeftAndRight(0);
        window.getDecorView().offsetTopAndBottom(0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}
