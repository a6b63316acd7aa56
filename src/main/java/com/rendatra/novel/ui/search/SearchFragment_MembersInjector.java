/*
 * Dagger hook for SearchFragment: a component calls injectMembers on a fragment that already
 * exists, and create is the static way to build the injector around one presenter provider.
 */
package com.rendatra.novel.ui.search;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives SearchFragment its presenter from presenterProvider through the shared fragment helper.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchFragmentPresenter> presenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchFragmentPresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchFragmentPresenter> presenterProvider) {
    return new SearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {  
    // A null fragment stops here with NullPointerException before the helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so when get() is called is left to the
    // helper.
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
