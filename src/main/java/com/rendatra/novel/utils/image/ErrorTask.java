/*
 * Runnable posted to the main thread when a card's render throws; it hands the stored exception to
 * the callback with a null bitmap.
 */
package com.rendatra.novel.utils.image;

final class ErrorTask implements Runnable {
    private final ViewCapturer.CaptureCallback callback;
    private final Exception error;

    private ErrorTask(ViewCapturer.CaptureCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    public static Runnable create(ViewCapturer.CaptureCallback callback, Exception error){
        return new ErrorTask(callback, error);
    }

    @Override
    public void run() {
        ViewCapturer.deliverError(callback, error);
    }
}
