/*
 * Dagger factory that makes a fresh ReaderPresenter on each get: the presenter is built around the
 * BookApi from the provider, and the members injector then fills its injected fields.
 */
package com.rendatra.novel.ui.read;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ReaderPresenterFactory implements Factory<ReaderPresenter> {

  private final MembersInjector<ReaderPresenter> membersInjector;
  private final Provider<BookApi> serviceProvider;

  public ReaderPresenterFactory(
      MembersInjector<ReaderPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    // Checked only when Java assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReaderPresenter get() {
    return createPresenter();
  }

  public ReaderPresenter createPresenter() {
    // The provider is asked again on every call, so its own scoping decides whether presenters
    // share one BookApi.
    return MembersInjectors.injectMembers(membersInjector, new ReaderPresenter(serviceProvider.get()));
  }

  public static Factory<ReaderPresenter> create(
      MembersInjector<ReaderPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new ReaderPresenterFactory(membersInjector, serviceProvider);
  }
}
