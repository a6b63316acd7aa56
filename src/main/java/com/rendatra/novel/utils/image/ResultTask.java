/*
 * Runnable posted to the main thread after a save attempt. It passes the stored error, which may
 * be null, and the drawn bitmap, which is null if drawing failed, to the callback.
 */
package com.rendatra.novel.utils.image;

import android.graphics.Bitmap;

final class ResultTask implements Runnable {
    private final ViewCapturer.CaptureCallback callback;
    private final Exception error;
    private final Bitmap bitmap;

    private ResultTask(ViewCapturer.CaptureCallback callback, Exception error, Bitmap bitmap) {
        this.callback = callback;
        this.error = error;
        this.bitmap = bitmap;
    }

    public static Runnable create(ViewCapturer.CaptureCallback callback, Exception error, Bitmap bitmap){
        return new ResultTask(callback, error, bitmap);
    }

    @Override
    public void run() {
        ViewCapturer.deliverResult(callback, error, bitmap);
    }
}
