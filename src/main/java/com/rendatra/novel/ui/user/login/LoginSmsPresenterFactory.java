/*
 * Dagger factory for LoginSmsPresenter: a component keeps one factory, built by create or the
 * constructor, and each get goes through createPresenter to build a fresh presenter instead of
 * reusing one.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginSmsPresenterFactory
    implements Factory<LoginSmsPresenter> {
  private final MembersInjector<LoginSmsPresenter> membersInjector;

  private final Provider<BookApi> userServiceProvider;

  public LoginSmsPresenterFactory(
      MembersInjector<LoginSmsPresenter> membersInjector,
      Provider<BookApi> userServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LoginSmsPresenter get() {
    return createPresenter();
  }

  public LoginSmsPresenter createPresenter() {
    // The BookApi from userServiceProvider goes into the constructor, then the members injector
    // sets the remaining injected fields on that new object, which is what gets returned.
    return MembersInjectors.injectMembers(
        membersInjector, new LoginSmsPresenter(userServiceProvider.get()));
  }

  public static Factory<LoginSmsPresenter> create(
      MembersInjector<LoginSmsPresenter> membersInjector,
      Provider<BookApi> userServiceProvider) {
    return new LoginSmsPresenterFactory(membersInjector, userServiceProvider);
  }
}
