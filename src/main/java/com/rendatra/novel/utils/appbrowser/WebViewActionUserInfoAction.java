/*
 * Callback bound to one WebViewActionActivity that casts each value to UserInfo and passes it to
 * that activity's onLoginResponse.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.service.entity.user.UserInfo;

import rx.functions.Action1;

final class WebViewActionUserInfoAction implements Action1 {

  private final WebViewActionActivity activity;

  private WebViewActionUserInfoAction(WebViewActionActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object p1) {
    // A value of another type throws ClassCastException before the activity is reached.
    activity.onLoginResponse((UserInfo) p1);
  }

  public static Action1 of(WebViewActionActivity activity) {
    return new WebViewActionUserInfoAction(activity);
  }

}
