/*
 * Gives an InteractionFragment its presenter from a Provider of InteractionPresenter. create
 * builds the injector, and injectMembers forwards to injectFragment, which rejects a null fragment
 * and then passes the fragment and provider to FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.notice;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractionFragment_MembersInjector implements MembersInjector<InteractionFragment> {
  private final Provider<InteractionPresenter> presenterProvider;

  public InteractionFragment_MembersInjector(Provider<InteractionPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as it
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InteractionFragment> create(Provider<InteractionPresenter> presenterProvider) {
    return new InteractionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InteractionFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(InteractionFragment instance) {
    // A null fragment is stopped here with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
