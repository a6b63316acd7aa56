/*
 * Injects a HotwordPresenter into a HotwordFragment by passing the fragment and the stored
 * provider to FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.search;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotwordFragmentMembersInjector implements MembersInjector<HotwordFragment> {
  private final Provider<HotwordPresenter> presenterProvider;

  public HotwordFragmentMembersInjector(Provider<HotwordPresenter> presenterProvider) {  
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotwordFragment> create(
      Provider<HotwordPresenter> presenterProvider) {
    return new HotwordFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotwordFragment instance) {  
    // A null fragment throws NullPointerException before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
