/*
 * Animator update listener bound to one ReadActivityNew; every animation frame passes the
 * ValueAnimator itself to activity.onAutoReadProgress, which can read the current animated value
 * from it.
 */
package com.rendatra.novel.ui.read;

import android.animation.ValueAnimator;

final class ReadActivityAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ReadActivityNew activity;

    private ReadActivityAnimatorListener(ReadActivityNew activity) {
        this.activity = activity;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ReadActivityNew activity) {
        return new ReadActivityAnimatorListener(activity);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        activity.onAutoReadProgress(animator);
    }
}
