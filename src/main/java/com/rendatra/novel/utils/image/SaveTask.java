/*
 * Runnable that ShareCard.capture posts to the capturer's worker thread. Running it calls
 * doCaptureAndSave, which draws the card's current view and may save it, after any work queued
 * before it.
 */
package com.rendatra.novel.utils.image;

final class SaveTask implements Runnable {
    private final ViewCapturer capturer;
    private final ShareCard card;
    private final ViewCapturer.CaptureCallback callback;

    private SaveTask(ViewCapturer capturer, ShareCard card, ViewCapturer.CaptureCallback callback) {
        this.capturer = capturer;
        this.card = card;
        this.callback = callback;
    }

    public static Runnable create(ViewCapturer capturer, ShareCard card, ViewCapturer.CaptureCallback callback){
        return new SaveTask(capturer, card, callback);
    }

    @Override
    public void run() {
        capturer.doCaptureAndSave(card, callback);
    }
}
