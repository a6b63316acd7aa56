/*
 * Gives a CatTabWithPopularFragment its presenter. injectMembers delegates to
 * injectCatTabWithPopularFragment, which rejects a null fragment. It then passes the fragment and
 * the stored CatTabWithPopularPresenter provider to FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CatTabWithPopularFragment_MembersInjector implements MembersInjector<CatTabWithPopularFragment> {
  public CatTabWithPopularFragment_MembersInjector(Provider<CatTabWithPopularPresenter> presenterProvider) {
    // This check only runs when the JVM has assertions enabled, so a null provider can otherwise
    // be stored unnoticed.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CatTabWithPopularFragment instance) {
    injectCatTabWithPopularFragment(instance);
  }

  public static MembersInjector<CatTabWithPopularFragment> create(Provider<CatTabWithPopularPresenter> presenterProvider) {
    return new CatTabWithPopularFragment_MembersInjector(presenterProvider);
  }

  public void injectCatTabWithPopularFragment(CatTabWithPopularFragment instance) {
    // A null target fails here, before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }

  private final Provider<CatTabWithPopularPresenter> presenterProvider;
}
