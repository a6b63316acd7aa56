/*
 * Dagger members injector for LoginActivity: it keeps a presenter provider and, on each
 * injectMembers call, hands the activity and that provider to
 * ActivityViewMembersInjector.injectPresenter; create is the static factory.
 */
package com.rendatra.novel.ui.user.login;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivityMembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivityPresenter> presenterProvider;

  public LoginActivityMembersInjector(
      Provider<LoginActivityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target fails here with NullPointerException before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginActivityPresenter> presenterProvider) {
    return new LoginActivityMembersInjector(presenterProvider);
  }
}
