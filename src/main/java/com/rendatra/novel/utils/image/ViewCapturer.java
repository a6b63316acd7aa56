/*
 * Process-wide singleton that turns share cards into bitmaps on one background HandlerThread and
 * reports results on the main thread. renderAsync queues a card's render on the worker, and the
 * card then calls capture, which queues doCaptureAndSave behind it on the same thread. That step
 * draws the view, writes it to the path from getContent if one is set, and posts the bitmap and
 * any error to the callback via the main Handler. A render that throws is reported instead through
 * ErrorTask.
 */
package com.rendatra.novel.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class ViewCapturer {

    private ViewCapturer(){
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private static ViewCapturer instance;

    public static ViewCapturer getInstance(){
        // Checked again inside the lock so that two threads racing past the first check do not
        // each build an instance and a second worker thread.
        if (instance == null) {
            synchronized (ViewCapturer.class) {
                if (instance == null) {
                    instance = new ViewCapturer();
                }
            }
        }

        return instance;
    }

    private HandlerThread workerThread = new HandlerThread(ViewCapturer.class.getSimpleName());
    private Handler workerHandler;
    private Handler mainHandler;

    public void renderAsync(ShareCard target, CaptureCallback callback){
        workerHandler.post(CaptureTask.create(this, target, callback));
    }

    final void doRender(ShareCard target, CaptureCallback callback) {
        try {
            target.render(callback);
        } catch (Exception exception) {
            exception.printStackTrace();
            if (callback != null) {
                postToMain(ErrorTask.create(callback, exception));
            }
        }
    }

    static void deliverError(CaptureCallback callback, Exception exception) {
        callback.onResult(exception, null);
    }

    private void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    public void saveAsync(ShareCard target, CaptureCallback callback){
        workerHandler.post(SaveTask.create(this, target, callback));
    }

    final void doCaptureAndSave(ShareCard target, CaptureCallback callback) {
        Exception e = null;
        final View view = target.getView();
        Bitmap bmp = null;

        try {
            bmp = drawViewToBitmap(view);
            String path = target.getContent();
            // An empty path skips saving; the bitmap is still delivered with a null error.
            if (!TextUtils.isEmpty(path)){
                boolean saved = BitmapUtil.saveBitmap(bmp, path);
                if (!saved) {
                    e = new RuntimeException("pic save failed");
                }
            }
        } catch (Exception exception) {
            e = exception;
            exception.printStackTrace();
        }

        if (callback != null) {
            mainHandler.post(ResultTask.create(callback, e, bmp));
        }
    }

    static void deliverResult(CaptureCallback callback, Exception exception, Bitmap bmp) {
        callback.onResult(exception, bmp);
    }

    public interface CaptureCallback {
        void onResult(Throwable error, Bitmap bmp);
    }

    private Bitmap drawViewToBitmap(View view) {

        // Layout params must hold exact pixel sizes because they become EXACTLY measure specs; for
        // 720 by 1280, the ARGB_8888 bitmap needs 720*1280*4 = 3,686,400 bytes.
        final int width = view.getLayoutParams().width;
        final int height = view.getLayoutParams().height;

        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
