/*
 * Gives a CatsFragment its presenter: injectMembers delegates to injectCatsFragment, which rejects
 * a null fragment and then passes the fragment and the stored CatsPresenter provider to
 * FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CatsFragment_MembersInjector implements MembersInjector<CatsFragment> {
  public CatsFragment_MembersInjector(Provider<CatsPresenter> presenterProvider) {
    // This check only runs when the JVM has assertions enabled, so a null provider can otherwise
    // be stored unnoticed.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CatsFragment instance) {
    injectCatsFragment(instance);
  }

  public static MembersInjector<CatsFragment> create(Provider<CatsPresenter> presenterProvider) {
    return new CatsFragment_MembersInjector(presenterProvider);
  }

  public void injectCatsFragment(CatsFragment instance) {
    // A null target fails here, before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }

  private final Provider<CatsPresenter> presenterProvider;
}
