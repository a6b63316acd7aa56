/*
 * Capture callback that pairs a WebViewActivity with a SHARE_MEDIA target, so the media chosen
 * when the callback was built reaches the activity's shareBitmap together with the capture's error
 * and bitmap.
 */
package com.rendatra.novel.utils.appbrowser;

import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;

import com.rendatra.novel.utils.image.ViewCapturer.CaptureCallback;

final class WebViewShareCallback implements CaptureCallback {
  private final WebViewActivity activity;
  private final SHARE_MEDIA media;
  private WebViewShareCallback(WebViewActivity activity, SHARE_MEDIA media) {
    this.activity = activity;
    this.media = media;
  }

  @Override public void onResult(Throwable error, Bitmap data) {
    // Both results are forwarded as received, with no null check on either.
    activity.shareBitmap(media,error,data);
  }

  public static CaptureCallback of(WebViewActivity activity, SHARE_MEDIA media) {
    return new WebViewShareCallback(activity,media);
  }

}
