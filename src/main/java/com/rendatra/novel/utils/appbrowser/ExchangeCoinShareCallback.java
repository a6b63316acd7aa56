/*
 * Capture callback that pairs an ExchangeCoinWebActivity with a SHARE_MEDIA target, so the media
 * chosen when the callback was built reaches the activity's shareBitmap together with the
 * capture's error and bitmap.
 */
package com.rendatra.novel.utils.appbrowser;

import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;

import com.rendatra.novel.utils.image.ViewCapturer.CaptureCallback;

final class ExchangeCoinShareCallback implements CaptureCallback {
  private final ExchangeCoinWebActivity activity;
  private final SHARE_MEDIA media;
  private ExchangeCoinShareCallback(ExchangeCoinWebActivity activity, SHARE_MEDIA media) {
    this.activity = activity;
    this.media = media;
  }

  @Override public void onResult(Throwable error, Bitmap data) {
    // Both results are forwarded as received, with no null check on either.
    activity.shareBitmap(media,error,data);
  }

  public static CaptureCallback of(ExchangeCoinWebActivity activity, SHARE_MEDIA media) {
    return new ExchangeCoinShareCallback(activity,media);
  }

}
