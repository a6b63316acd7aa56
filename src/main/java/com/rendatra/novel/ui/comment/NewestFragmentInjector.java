/*
 * Injects the presenter into a NewestFragment. injectMembers casts its argument and delegates to
 * injectPresenter, which rejects null and hands the fragment and presenterProvider to
 * FragmentViewMembersInjector.
 */
package com.rendatra.novel.ui.comment;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

public final class NewestFragmentInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<NewestPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // An argument of any other type fails here with ClassCastException.
    injectPresenter((NewestFragment) instance);
  }

  public NewestFragmentInjector(
      javax.inject.Provider<NewestPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<NewestFragment> create(
      javax.inject.Provider<NewestPresenter> presenterProvider) {
    return new NewestFragmentInjector(presenterProvider);
  }

  public void injectPresenter(NewestFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(fragment, presenterProvider);
  }
}
