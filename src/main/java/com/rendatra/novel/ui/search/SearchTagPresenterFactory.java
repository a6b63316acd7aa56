/*
 * Creates SearchTagPresenter instances. Each get builds a new presenter around a BookApi taken
 * from dataServiceProvider, then runs membersInjector on it through
 * MembersInjectors.injectMembers, which returns that same presenter.
 */
package com.rendatra.novel.ui.search;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchTagPresenterFactory implements Factory<SearchTagPresenter> {
  private final MembersInjector<SearchTagPresenter> membersInjector;
  private final Provider<BookApi> dataServiceProvider;

  public SearchTagPresenterFactory(
      MembersInjector<SearchTagPresenter> membersInjector,
      Provider<BookApi> dataServiceProvider) {
    // These asserts check nothing unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public SearchTagPresenter get() {
    return createPresenter();
  }

  public static Factory<SearchTagPresenter> create(
          MembersInjector<SearchTagPresenter> membersInjector,
          Provider<BookApi> dataServiceProvider) {
    return new SearchTagPresenterFactory(membersInjector, dataServiceProvider);
  }

  public SearchTagPresenter createPresenter() {
    // The presenter is constructed with its BookApi before member injection fills any remaining
    // fields.
    return MembersInjectors.injectMembers(
        membersInjector, new SearchTagPresenter(dataServiceProvider.get()));
  }
}
