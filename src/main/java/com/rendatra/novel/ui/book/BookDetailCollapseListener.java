/*
 * Forwards collapse changes from a CollapsedTextView to the detail activity. onCollapseChange
 * passes the new collapsed flag unchanged to handleIntroToggle on the activity given to create.
 */
package com.rendatra.novel.ui.book;

import com.rendatra.novel.utils.CollapsedTextView;


final class BookDetailCollapseListener implements CollapsedTextView.OnCollapseChangeListener {
    private final BookDetialActivity activity;

    private BookDetailCollapseListener(BookDetialActivity activity) {
        this.activity = activity;
    }

    public static CollapsedTextView.OnCollapseChangeListener create(BookDetialActivity activity) {
        return new BookDetailCollapseListener(activity);
    }

    @Override
    public void onCollapseChange(boolean collapsed) {
        this.activity.handleIntroToggle(collapsed);
    }
}
