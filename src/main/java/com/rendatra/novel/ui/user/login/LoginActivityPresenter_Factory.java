/*
 * Dagger factory that builds a new LoginActivityPresenter on each get call from the provided
 * BookApi and then applies the members injector to it.
 */
package com.rendatra.novel.ui.user.login;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginActivityPresenter_Factory implements Factory<LoginActivityPresenter> {
  private final MembersInjector<LoginActivityPresenter> membersInjector;

  private final Provider<BookApi> serviceProvider;

  public LoginActivityPresenter_Factory(MembersInjector<LoginActivityPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    // These null checks only run when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LoginActivityPresenter get() {
    // The presenter is constructed first and members are injected afterwards, so the constructor
    // only sees the service.
    return MembersInjectors.injectMembers(membersInjector, new LoginActivityPresenter(serviceProvider.get()));
  }

  public static Factory<LoginActivityPresenter> create(MembersInjector<LoginActivityPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new LoginActivityPresenter_Factory(membersInjector, serviceProvider);
  }
}
