/*
 * Dagger factory that builds a new PointPresenter per get(): the BookApi from the provider goes to
 * the constructor, then the members injector fills the injected fields.
 */
package com.rendatra.novel.ui.user.oldscore;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds PointPresenter by constructor injection first, then field injection.
 */
public final class PointPresenter_Factory implements Factory<PointPresenter> {
  private final MembersInjector<PointPresenter> membersInjector;
  private final Provider<BookApi> serviceProvider;

  public PointPresenter_Factory(MembersInjector<PointPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    // These asserts are checked only with assertions enabled, so without them a null is kept until
    // get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PointPresenter get() {
    // No instance is kept; every call makes a new presenter and asks the provider for a BookApi
    // again.
    return MembersInjectors.injectMembers(membersInjector, new PointPresenter(serviceProvider.get()));
  }

  public static Factory<PointPresenter> create(MembersInjector<PointPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new PointPresenter_Factory(membersInjector, serviceProvider);
  }
}
