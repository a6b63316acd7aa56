package com.futuremind.recyclerviewfastscroll.indicator;

/**
 * Drives the show and hide animation of one indicator view.
 */
public interface AnimationController {
    void show();

    void hide();

    /** Stops any running animation where it is. */
    void reset();

    /** Jumps any running animation to its end. */
    void finish();
}
