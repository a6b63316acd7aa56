/*
 * Abstract base for fast-scroll indicators. Subclasses create the handle and bubble views and may
 * supply one AnimationController for each. The base creates each controller on first use and
 * forwards show, hide, reset and finish to whichever controllers are non-null. setScroller must be
 * called first, because getContext and the subclasses' create methods read from the scroller.
 */
package com.futuremind.recyclerviewfastscroll.indicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

/**
 * 快速滚动指示器
 */

public abstract class Indicator {

    private FastScroller scroller;

    public void setScroller(FastScroller scroller) {
        this.scroller = scroller;
    }

    protected Context getContext() {
        // Throws NullPointerException if setScroller has not been called yet.
        return scroller.getContext();
    }

    protected FastScroller getScroller() {
        return scroller;
    }

    private AnimationController handleAnimation;
    private AnimationController bubbleAnimation;

    protected AnimationController getHandleAnimation() {
        // Only a non-null controller is cached. A subclass that returns null has its create method
        // called again on every access.
        if (handleAnimation == null) {
            handleAnimation = createHandleAnimation();
        }
        return handleAnimation;
    }

    protected AnimationController getBubbleAnimation() {
        if (bubbleAnimation == null) {
            bubbleAnimation = createBubbleAnimation();
        }
        return bubbleAnimation;
    }

    protected abstract AnimationController createHandleAnimation();

    protected abstract AnimationController createBubbleAnimation();

    public abstract View createBubble(ViewGroup parent);

    public abstract TextView getBubbleText();

    public abstract View createHandle(ViewGroup parent);

    public abstract int getBubbleOffset();
    //显示指示器
    public void showIndicator() {
        // Each controller is checked separately, so an indicator can animate just the bubble, just
        // the handle, or neither.
        if (getHandleAnimation() != null) {
            getHandleAnimation().show();
        }
        if (getBubbleAnimation() != null) {
            getBubbleAnimation().show();
        }
    }
    //隐藏指示器
    public void hideIndicator() {
        if (getHandleAnimation() != null) {
            getHandleAnimation().hide();
        }
        if (getBubbleAnimation() != null) {
            getBubbleAnimation().hide();
        }
    }
    //重启动画
    public void resetAnimations() {
        if (getHandleAnimation() != null) {
            getHandleAnimation().reset();
        }
        if (getBubbleAnimation() != null) {
            getBubbleAnimation().reset();
        }
    }
    //结束动画
    public void finishAnimations() {
        if (getHandleAnimation() != null) {
            getHandleAnimation().finish();
        }
        if (getBubbleAnimation() != null) {
            getBubbleAnimation().finish();
        }
    }

}
