/*
 * Click listener tied to one SignScoreTaskActivity; every click passes the clicked view to that
 * activity's onBackClick method.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
    private final SignScoreTaskActivity activity;

    private ActivityClickListener(SignScoreTaskActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance, and it
     * returns the plain listener interface.
     */
    public static View.OnClickListener create(SignScoreTaskActivity activity) {
        return new ActivityClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
