/*
 * Rx success callback for a third-party login. of binds a LoginFragmentPresenter and a
 * ChapterResult. Each emitted value is passed to onThirdPartyLogin together with that same
 * ChapterResult.
 */
package com.rendatra.novel.ui.user.login;

import com.rendatra.novel.ad.EventPoster.ChapterLoadEvent.ChapterResult;
import com.x.service.entity.user.UserInfo;

import rx.functions.Action1;

final class ThirdPartyLoginAction implements Action1 {

  private final LoginFragmentPresenter presenter;
  private final ChapterResult component;

  private ThirdPartyLoginAction(LoginFragmentPresenter presenter,
      ChapterResult component) {
    this.presenter = presenter;
    this.component = component;
  }

  public static Action1 of(LoginFragmentPresenter presenter,
      ChapterResult component) {
    return new ThirdPartyLoginAction(presenter, component);
  }

  @Override
  public void call(Object p1) {
    // The emitted value must be a UserInfo; any other type throws ClassCastException.
    presenter.onThirdPartyLogin(component, (UserInfo) p1);
  }
}
