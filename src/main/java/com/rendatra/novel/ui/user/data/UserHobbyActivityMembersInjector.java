/*
 * Dagger members injector for UserHobbyActivity: injectMembers casts the object and passes it,
 * together with the HobbyPresenter provider, to ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.user.data;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserHobbyActivityMembersInjector implements MembersInjector {
  private final Provider<HobbyPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectPresenter((UserHobbyActivity) instance);
  }

  public UserHobbyActivityMembersInjector(Provider<HobbyPresenter> presenterProvider) {
    // This null check runs only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserHobbyActivity> create(
      Provider<HobbyPresenter> presenterProvider) {
    return new UserHobbyActivityMembersInjector(presenterProvider);
  }

  public void injectPresenter(UserHobbyActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
