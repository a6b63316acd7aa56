/*
 * Wraps a view in two AnimatorSets loaded from animator resources: one to show the view and one to
 * hide it. The hide set waits for the configured delay and then makes the view INVISIBLE, unless
 * it was cancelled first. show() cancels any pending hide and replays the show animation only when
 * the view is currently invisible. The pivot comes from ratios times the view's measured size and
 * is recomputed before each run, because the view may not be measured when it is constructed.
 */
package com.futuremind.recyclerviewfastscroll.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.R;

/**
 * 指示器动画包装
 * 用法见{@link DefaultIndicator}
 */

public class IndicatorAnimator {

    /**
     * The concrete builder that produces a plain IndicatorAnimator from the defaults held in
     * BaseBuilder.
     */
    public static class Builder extends BaseBuilder<IndicatorAnimator> {

        public Builder(View target) {
            super(target);
        }

        @Override
        public IndicatorAnimator build() {
            return new IndicatorAnimator(view, showAnimRes, hideAnimRes, pivotX, pivotY, duration);
        }
    }

    /**
     * Generic over the product type so that subclasses of IndicatorAnimator can reuse these
     * defaults. The setters return BaseBuilder<T>, so a chain ends with build() returning T.
     */
    public static abstract class BaseBuilder<T extends IndicatorAnimator> {
        protected final View view;
        protected int showAnimRes = R.animator.fastscroll__default_show;
        protected int hideAnimRes = R.animator.fastscroll__default_hide;
        /**
         * Used only as the hide animation's start delay in milliseconds. It does not set the
         * length of either animation.
         */
        protected int duration = 1000;
        /**
         * Pivots are fractions of the measured size: 0.5 is the centre and 1 is the right or
         * bottom edge.
         */
        protected float pivotX = 0.5f;
        protected float pivotY = 0.5f;

        public BaseBuilder(View target) {
            this.view = target;
        }

        public abstract T build();

        public BaseBuilder<T> setPivotX(float pivotX) {
            this.pivotX = pivotX;
            return this;
        }

        public BaseBuilder<T> setPivotY(float pivotY) {
            this.pivotY = pivotY;
            return this;
        }
    }

    protected final View target;
    private float pivotXRatio;
    private float pivotYRatio;
    protected AnimatorSet showAnimator;
    protected AnimatorSet hideAnimator;

    protected IndicatorAnimator(final View target, int showAnimRes, int hideAnimRes, float pivotXRatio, float pivotYRatio, int duration) {
        this.target = target;
        this.pivotXRatio = pivotXRatio;
        this.pivotYRatio = pivotYRatio;
        //隐藏动画
        hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(target.getContext(), hideAnimRes);
        hideAnimator.setStartDelay(duration);
        hideAnimator.setTarget(target);
        //出现动画
        showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(target.getContext(), showAnimRes);
        showAnimator.setTarget(target);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() on an Animator calls onAnimationCancel before onAnimationEnd. This flag
            // stops a cancelled hide from turning the view invisible. It is cleared at every end
            // so the next hide behaves normally.
            boolean cancelled;

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!cancelled) {
                    target.setVisibility(View.INVISIBLE);
                }
                cancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }
        });
        // If the view has not been measured yet, its measured size is 0 and this gives a pivot of
        // 0. show and hide recompute it later.
        updatePivot();
    }

    public void show() {
        // Cancelling keeps the view visible if a hide was pending. A view that is already visible
        // does not restart its show animation.
        hideAnimator.cancel();
        if (target.getVisibility() == View.INVISIBLE) {
            target.setVisibility(View.VISIBLE);
            updatePivot();
            showAnimator.start();
        }
    }

    public void hide() {
        updatePivot();
        hideAnimator.start();
    }

    protected void updatePivot() {
        // For example, a ratio of 1 on a view measuring 80 wide sets pivotX to 80, its right edge.
        target.setPivotX(pivotXRatio * target.getMeasuredWidth());
        target.setPivotY(pivotYRatio * target.getMeasuredHeight());
    }
}
