/*
 * Dagger factory for MoreBookChoicePresenter: each get() takes a BookApi from its provider,
 * constructs a new presenter with it and only then applies the members injector, so constructor
 * work precedes field injection. Nothing is cached, so each call yields a separate presenter with
 * its own paging state.
 */
package com.rendatra.novel.ui.book;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MoreBookChoicePresenterFactory implements Factory<MoreBookChoicePresenter> {
  private final MembersInjector<MoreBookChoicePresenter> presenterProvider;
  private final Provider<BookApi> serviceProvider;

  public MoreBookChoicePresenterFactory(MembersInjector<MoreBookChoicePresenter> presenterProvider, Provider<BookApi> serviceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MoreBookChoicePresenter get() {
    return MembersInjectors.injectMembers(presenterProvider, new MoreBookChoicePresenter(serviceProvider.get()));
  }

  public static Factory<MoreBookChoicePresenter> create(MembersInjector<MoreBookChoicePresenter> presenterProvider, Provider<BookApi> serviceProvider) {
    return new MoreBookChoicePresenterFactory(presenterProvider, serviceProvider);
  }
}
