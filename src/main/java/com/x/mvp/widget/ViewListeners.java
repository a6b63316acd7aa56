package com.x.mvp.widget;

/**
 * Callback types that screens expose to their views.
 */
public final class ViewListeners {
    public interface Listener {
    }
}
