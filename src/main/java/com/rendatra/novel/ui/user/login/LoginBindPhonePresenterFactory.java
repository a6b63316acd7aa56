/*
 * Dagger factory for the bind-phone presenter: each get call builds a new presenter from a freshly
 * provided BookApi and then runs the members injector on it; create is the static entry point.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginBindPhonePresenterFactory
    implements Factory<LoginBindPhonePresenter> {
  private final MembersInjector<LoginBindPhonePresenter> membersInjector;

  private final Provider<BookApi> userServiceProvider;

  public LoginBindPhonePresenterFactory(
      MembersInjector<LoginBindPhonePresenter> membersInjector,
      Provider<BookApi> userServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LoginBindPhonePresenter get() {
    return createPresenter();
  }

  public LoginBindPhonePresenter createPresenter() {
    // Construction comes first because BookApi is a constructor argument;
    // MembersInjectors.injectMembers then fills the remaining injected members and returns the
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new LoginBindPhonePresenter(userServiceProvider.get()));
  }

  public static Factory<LoginBindPhonePresenter> create(
      MembersInjector<LoginBindPhonePresenter> membersInjector,
      Provider<BookApi> userServiceProvider) {
    return new LoginBindPhonePresenterFactory(membersInjector, userServiceProvider);
  }
}
