package com.x.mvp.base.view;

/**
 * Marks a screen that is driven by a presenter of type P.
 */
public interface BaseView<P> {
}
