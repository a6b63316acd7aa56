/*
 * Dagger members injector that gives a TransAppBarFragment its presenter by passing the fragment
 * and the supplied provider to the shared FragmentView injector.
 */
package com.x.mvp.appbar;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransAppBarFragment_MembersInjector implements MembersInjector<TransAppBarFragment> {
  private final Provider<AppBarPresenter> presenterProvider;

  public TransAppBarFragment_MembersInjector(Provider<AppBarPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransAppBarFragment> create(Provider<AppBarPresenter> presenterProvider) {
    return new TransAppBarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransAppBarFragment instance) {
    // A null fragment fails here, before anything reaches the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
