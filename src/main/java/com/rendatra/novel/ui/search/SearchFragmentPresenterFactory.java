/*
 * Dagger factory for a presenter that takes no constructor arguments, so the members injector is
 * its only dependency; get builds a fresh instance on every call instead of caching one.
 */
package com.rendatra.novel.ui.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new SearchFragmentPresenter and runs member injection on it.
 */
public final class SearchFragmentPresenterFactory implements Factory<SearchFragmentPresenter> {
  private final MembersInjector<SearchFragmentPresenter> membersInjector;

  public SearchFragmentPresenterFactory(MembersInjector<SearchFragmentPresenter> membersInjector) {
    // Runs only when assertions are enabled; otherwise a null injector is stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchFragmentPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SearchFragmentPresenter());
  }

  public static Factory<SearchFragmentPresenter> create(
      MembersInjector<SearchFragmentPresenter> membersInjector) {
    return new SearchFragmentPresenterFactory(membersInjector);
  }
}
