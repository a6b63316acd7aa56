/*
 * Makes InteractionPresenter instances on demand. get takes a BookApi from its provider, builds
 * the presenter with it, runs the members injector over the new object and returns it. create is a
 * static shortcut to the constructor.
 */
package com.rendatra.novel.ui.notice;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InteractionPresenter_Factory implements Factory<InteractionPresenter> {
  private final MembersInjector<InteractionPresenter> membersInjector;
  private final Provider<BookApi> serviceProvider;

  public InteractionPresenter_Factory(MembersInjector<InteractionPresenter> membersInjector,
      Provider<BookApi> serviceProvider) {
    // Both asserts run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InteractionPresenter get() {
    // Each get call builds a new presenter and calls serviceProvider.get again. Members are
    // injected after construction, so the constructor sees only the service.
    return MembersInjectors.injectMembers(
        membersInjector, new InteractionPresenter(serviceProvider.get()));
  }

  public static Factory<InteractionPresenter> create(
      MembersInjector<InteractionPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new InteractionPresenter_Factory(membersInjector, serviceProvider);
  }
}
