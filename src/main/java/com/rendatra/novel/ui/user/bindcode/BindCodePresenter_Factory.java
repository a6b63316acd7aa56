/*
 * Builds BindCodePresenter instances. Each get() constructs a presenter from a BookApi taken from
 * serviceProvider, runs membersInjector over it and returns it. create() is a static entry point
 * that takes the same two dependencies.
 */
package com.rendatra.novel.ui.user.bindcode;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BindCodePresenter_Factory implements Factory<BindCodePresenter> {
  private final MembersInjector<BindCodePresenter> membersInjector;
  private final Provider<BookApi> serviceProvider;

  public BindCodePresenter_Factory(MembersInjector<BindCodePresenter> membersInjector,
      Provider<BookApi> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BindCodePresenter get() {
    // serviceProvider.get() is called anew on every get(), and membersInjector then fills the new
    // instance before it is returned.
    return MembersInjectors.injectMembers(membersInjector,
        new BindCodePresenter(serviceProvider.get()));
  }

  public static Factory<BindCodePresenter> create(
      MembersInjector<BindCodePresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new BindCodePresenter_Factory(membersInjector, serviceProvider);
  }
}
