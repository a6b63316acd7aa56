/*
 * Dagger members injector for WelfareFragment. injectMembers delegates to injectFragment, which
 * rejects a null fragment and then hands the fragment and the WelfarePresenter provider to
 * FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.welfare;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelfareFragment_MembersInjector implements MembersInjector<WelfareFragment> {
  private final Provider<WelfarePresenter> presenterProvider;

  @Override
  public void injectMembers(WelfareFragment instance) {
    injectFragment(instance);
  }

  public WelfareFragment_MembersInjector(Provider<WelfarePresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelfareFragment> create(Provider<WelfarePresenter> presenterProvider) {
    return new WelfareFragment_MembersInjector(presenterProvider);
  }

  public void injectFragment(WelfareFragment fragment) {
    // A null fragment fails fast with a NullPointerException that carries its own message, before
    // the presenter helper is reached.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(fragment, presenterProvider);
  }
}
