/*
 * Builds AgreementPresenter for Dagger. Each get() call asks serviceProvider for a BookApi and
 * constructs a new presenter with it. It then runs membersInjector over that object before
 * returning it, so no instance is shared between calls.
 */
package com.rendatra.novel.ui.setup;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AgreementPresenter_Factory implements Factory<AgreementPresenter> {
  private final MembersInjector<AgreementPresenter> membersInjector;
  private final Provider<BookApi> serviceProvider;

  public AgreementPresenter_Factory(MembersInjector<AgreementPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    // These asserts check only when assertions are enabled; otherwise a null serviceProvider is
    // accepted and fails only at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AgreementPresenter get() {
    // Construction comes before member injection, so the constructor cannot rely on injected
    // fields.
    return MembersInjectors.injectMembers(membersInjector, new AgreementPresenter(serviceProvider.get()));
  }

  public static Factory<AgreementPresenter> create(MembersInjector<AgreementPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new AgreementPresenter_Factory(membersInjector, serviceProvider);
  }
}
