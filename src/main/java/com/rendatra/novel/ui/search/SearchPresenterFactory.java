/*
 * Dagger factory for SearchPresenter: create and the constructor both just store the members
 * injector and the BookApi provider, and get forwards to createPresenter, so nothing is cached
 * between calls.
 */
package com.rendatra.novel.ui.search;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new SearchPresenter with a BookApi from the provider and then runs member
 * injection on it.
 */
public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;
  private final Provider<BookApi> dataServiceProvider;

  public SearchPresenterFactory(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<BookApi> dataServiceProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public SearchPresenter get() {  
    return createPresenter();
  }
  public static Factory<SearchPresenter> create(
          MembersInjector<SearchPresenter> membersInjector,
          Provider<BookApi> dataServiceProvider) {
    return new SearchPresenterFactory(membersInjector, dataServiceProvider);
  }

  public SearchPresenter createPresenter() {
    // The BookApi is handed to the constructor first; injectMembers then sets the injected fields
    // and returns that same instance, so those fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new SearchPresenter(dataServiceProvider.get()));
  }
}
