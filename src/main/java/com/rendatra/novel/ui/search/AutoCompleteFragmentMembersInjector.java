/*
 * Injects an AutoCompletePresenter into an AutoCompleteFragment. The provider is captured at
 * construction. Each injectMembers call rejects a null fragment, then hands the fragment and
 * provider to FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.search;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoCompleteFragmentMembersInjector implements MembersInjector<AutoCompleteFragment> {
  private final Provider<AutoCompletePresenter> presenterProvider;

  public AutoCompleteFragmentMembersInjector(Provider<AutoCompletePresenter> presenterProvider) {  
    // This check runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoCompleteFragment> create(
      Provider<AutoCompletePresenter> presenterProvider) {
    return new AutoCompleteFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutoCompleteFragment instance) {  
    // A null fragment fails here with a clear message instead of reaching the shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
