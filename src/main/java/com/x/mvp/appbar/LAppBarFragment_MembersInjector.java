/*
 * Dagger members injector that supplies an LAppBarFragment with its presenter by passing the
 * fragment and the provider to the shared FragmentView injector.
 */
package com.x.mvp.appbar;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LAppBarFragment_MembersInjector implements MembersInjector<LAppBarFragment> {
  private final Provider<AppBarPresenter> presenterProvider;

  public LAppBarFragment_MembersInjector(Provider<AppBarPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is kept
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LAppBarFragment> create(Provider<AppBarPresenter> presenterProvider) {
    return new LAppBarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LAppBarFragment instance) {
    // A null fragment fails here with a clear message, before anything reaches the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
