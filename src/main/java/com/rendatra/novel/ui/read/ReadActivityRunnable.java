/*
 * Runnable bound to one ReadActivityNew that calls activity.cancelPendingWork each time it is run.
 */
package com.rendatra.novel.ui.read;

final class ReadActivityRunnable implements Runnable {
    private final ReadActivityNew activity;

    private ReadActivityRunnable(ReadActivityNew activity) {
        this.activity = activity;
    }

    public static Runnable create(ReadActivityNew activity) {
        return new ReadActivityRunnable(activity);
    }

    @Override
    public void run() {
        activity.cancelPendingWork();
    }
}
