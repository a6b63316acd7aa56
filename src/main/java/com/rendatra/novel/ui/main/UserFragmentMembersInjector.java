/*
 * Supplies a UserFragment with its presenter by handing the UserPresenter provider to
 * FragmentViewMembersInjector.injectPresenter. The untyped injectMembers casts its argument, so
 * anything that is not a UserFragment fails with ClassCastException.
 */
package com.rendatra.novel.ui.main;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

/**
 * Injects members into {@link UserFragment}.
 */
public final class UserFragmentMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<UserPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((UserFragment) instance);
  }

  public UserFragmentMembersInjector(javax.inject.Provider<UserPresenter> presenterProvider) {
    // The assert is checked only when assertions are enabled, so a null provider can otherwise
    // slip through and fail later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<UserFragment> create(javax.inject.Provider<UserPresenter> presenterProvider) {
    return new UserFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(UserFragment instance) {

    // A null fragment fails here with a clear message rather than somewhere inside the presenter
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
