/*
 * Callback bound to one WebViewActionPresenter that casts each value to String and passes it to
 * the presenter's showVideoAd.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class StringLoadAction implements Action1 {

  private final WebViewActionPresenter target;

  private StringLoadAction(WebViewActionPresenter target) {
    this.target = target;
  }

  @Override public void call(Object p1) {
    target.showVideoAd((String) p1);
  }

  public static Action1 of(WebViewActionPresenter target) {
    return new StringLoadAction(target);
  }

}
