/*
 * Dagger factory whose get returns a new BookCityPresenter built around the provider's BookApi,
 * after the members injector has filled its injected fields; create is the static way to build the
 * factory.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookCityPresenterFactory implements Factory<BookCityPresenter> {
  private final MembersInjector<BookCityPresenter> presenterInjector;
  private final Provider<BookApi> serviceProvider;

  public BookCityPresenterFactory(
      MembersInjector<BookCityPresenter> presenterInjector, Provider<BookApi> serviceProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookCityPresenter get() {
    // Each call asks the provider for the BookApi again, so the provider's scope decides whether
    // it is shared.
    return MembersInjectors.injectMembers(
        presenterInjector, new BookCityPresenter(serviceProvider.get()));  }

  public static Factory<BookCityPresenter> create(
      MembersInjector<BookCityPresenter> presenterInjector, Provider<BookApi> serviceProvider) {
    return new BookCityPresenterFactory(presenterInjector, serviceProvider);
  }
}
