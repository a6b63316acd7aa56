/*
 * Holds the two sort checkboxes of SortDialog. When the update-order row is clicked, it hands them
 * to SortDialog.selectByUpdate, which checks the update box, unchecks the read box, saves the
 * choice and posts a bookshelf event.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

final class SortByUpdateClickListener implements View.OnClickListener {

    private final CheckBox checkBoxUpdate;
    private final CheckBox checkBoxRead;

    private SortByUpdateClickListener(CheckBox checkBoxUpdate, CheckBox checkBoxRead) {
        this.checkBoxUpdate = checkBoxUpdate;
        this.checkBoxRead = checkBoxRead;
    }

    /**
     * Only way to get an instance, because the constructor is private.
     */
    public static View.OnClickListener create(CheckBox checkBoxUpdate, CheckBox checkBoxRead) {
        return new SortByUpdateClickListener(checkBoxUpdate, checkBoxRead);
    }

    @Override
    public void onClick(View v) {
        SortDialog.selectByUpdate(checkBoxUpdate, checkBoxRead, v);
    }
}
