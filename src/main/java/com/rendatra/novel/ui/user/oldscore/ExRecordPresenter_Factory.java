/*
 * Dagger factory for ExRecordPresenter. Each get call builds a new presenter with a BookApi from
 * the service provider, runs the members injector on that same instance, and returns it.
 */
package com.rendatra.novel.ui.user.oldscore;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds ExRecordPresenter by constructor injection first, then field injection.
 */
public final class ExRecordPresenter_Factory implements Factory<ExRecordPresenter> {
  private final MembersInjector<ExRecordPresenter> membersInjector;
  private final Provider<BookApi> serviceProvider;

  public ExRecordPresenter_Factory(MembersInjector<ExRecordPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    // These asserts check nothing unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ExRecordPresenter get() {
    // Constructor injection comes first, so fields filled by membersInjector are still unset while
    // the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new ExRecordPresenter(serviceProvider.get()));
  }

  public static Factory<ExRecordPresenter> create(MembersInjector<ExRecordPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new ExRecordPresenter_Factory(membersInjector, serviceProvider);
  }
}
