/*
 * Passes show and hide straight to the wrapped IndicatorAnimator. For reset and finish, it reaches
 * into that animator's show and hide animators and cancels or ends both of them.
 */
package com.futuremind.recyclerviewfastscroll.indicator;

/**
 * AnimationController backed by an IndicatorAnimator.
 */
public class IndicatorAnimationController implements AnimationController {

    private final IndicatorAnimator animator;

    public IndicatorAnimationController(IndicatorAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void show() {
        animator.show();
    }

    @Override
    public void hide() {
        animator.hide();
    }

    @Override
    public void reset() {
        // Both animators are acted on, because either one may be the animation that is running at
        // the moment.
        animator.showAnimator.cancel();
        animator.hideAnimator.cancel();
    }

    @Override
    public void finish() {
        animator.showAnimator.end();
        animator.hideAnimator.end();
    }
}
