/*
 * Builds MainPresenter for Dagger: each get call asks the BookApi provider for a service,
 * constructs a new presenter with it, then runs the members injector on that instance and returns
 * it.
 */
package com.rendatra.novel.ui.main;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<BookApi> serviceProvider;

  public MainPresenterFactory(MembersInjector<MainPresenter> membersInjector,
      Provider<BookApi> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call builds a fresh presenter, and nothing is cached, so any scoping must come from
    // whoever holds this factory.
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(serviceProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new MainPresenterFactory(membersInjector, serviceProvider);
  }
}
