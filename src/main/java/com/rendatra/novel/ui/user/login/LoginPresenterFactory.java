/*
 * Dagger factory for the main login presenter: each get call builds a new presenter from freshly
 * provided BookApi and Gson instances and then runs the members injector on it; create returns a
 * new factory.
 */
package com.rendatra.novel.ui.user.login;

import com.google.gson.Gson;
import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterFactory
    implements Factory<LoginFragmentPresenter> {

  private final MembersInjector<LoginFragmentPresenter> membersInjector;
  private final Provider<BookApi> userServiceProvider;
  private final Provider<Gson> gsonProvider;

  @Override
  public LoginFragmentPresenter get() {
    return newInstance();
  }

  public LoginPresenterFactory(
      MembersInjector<LoginFragmentPresenter> membersInjector,
      Provider<BookApi> userServiceProvider, Provider<Gson> gsonProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public LoginFragmentPresenter newInstance() {
    // Both providers are read at construction because the presenter takes them as constructor
    // arguments; injectMembers then fills the remaining members and returns the presenter.
    return MembersInjectors.injectMembers(membersInjector, new LoginFragmentPresenter(userServiceProvider.get(), gsonProvider.get()));
  }

  public static Factory<LoginFragmentPresenter> create(
      MembersInjector<LoginFragmentPresenter> membersInjector,
      Provider<BookApi> userServiceProvider, Provider<Gson> gsonProvider) {
    return new LoginPresenterFactory(membersInjector, userServiceProvider, gsonProvider);
  }
}
