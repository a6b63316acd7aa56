/*
 * Click listener that routes every click on its view to the activity's onBackClick, passing the
 * clicked view along.
 */
package com.rendatra.novel.ui.comment;

import android.view.View;

final class CommentDetailsClickListener implements View.OnClickListener {
    private final CommentDetailsActivity activity;

    private CommentDetailsClickListener(CommentDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static View.OnClickListener create(CommentDetailsActivity activity) {
        return new CommentDetailsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
