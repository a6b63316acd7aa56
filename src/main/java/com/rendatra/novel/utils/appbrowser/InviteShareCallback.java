/*
 * Bridges an asynchronous view capture back to CurrencyWebActivity by passing the capture's error
 * or bitmap, with the share target chosen at creation, to shareBitmap.
 */
package com.rendatra.novel.utils.appbrowser;

import android.graphics.Bitmap;

import com.rendatra.novel.utils.image.ViewCapturer;
import com.umeng.socialize.bean.SHARE_MEDIA;

final class InviteShareCallback implements ViewCapturer.CaptureCallback {
    private final CurrencyWebActivity activity;
    private final SHARE_MEDIA media;

    private InviteShareCallback(CurrencyWebActivity activity, SHARE_MEDIA media) {
        this.activity = activity;
        this.media = media;
    }

    public static ViewCapturer.CaptureCallback create(CurrencyWebActivity activity, SHARE_MEDIA media) {
        return new InviteShareCallback(activity, media);
    }

    @Override
    public void onResult(Throwable e, Bitmap result) {
        // The error and the bitmap are passed on unchecked, so shareBitmap decides what a failed
        // capture means.
        activity.shareBitmap(media, e, result);
    }
}
