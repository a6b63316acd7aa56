/*
 * Capture callback that pairs a WebViewActionActivity with a SHARE_MEDIA target, so the media
 * chosen when the callback was built reaches the activity's onShareImageReady together with the
 * capture's error and bitmap.
 */
package com.rendatra.novel.utils.appbrowser;

import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;

import com.rendatra.novel.utils.image.ViewCapturer.CaptureCallback;

final class WebViewActionShareCallback implements CaptureCallback {
  private final WebViewActionActivity activity;
  private final SHARE_MEDIA media;
  private WebViewActionShareCallback(WebViewActionActivity activity, SHARE_MEDIA media) {
    this.activity = activity;
    this.media = media;
  }

  @Override public void onResult(Throwable error, Bitmap data) {
    // Both results are forwarded as received, with no null check on either.
    activity.onShareImageReady(media,error,data);
  }

  public static CaptureCallback of(WebViewActionActivity activity, SHARE_MEDIA media) {
    return new WebViewActionShareCallback(activity,media);
  }

}
