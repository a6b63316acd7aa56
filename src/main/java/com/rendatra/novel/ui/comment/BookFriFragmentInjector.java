/*
 * Injects the presenter into a BookFriFragment. injectMembers casts its argument and delegates to
 * injectPresenter, which rejects null and passes the fragment and presenterProvider to
 * FragmentViewMembersInjector.
 */
package com.rendatra.novel.ui.comment;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

public final class BookFriFragmentInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<BookFriPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not a BookFriFragment fails here with ClassCastException.
    injectPresenter((BookFriFragment) instance);
  }

  public BookFriFragmentInjector(
      javax.inject.Provider<BookFriPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<BookFriFragment> create(
      javax.inject.Provider<BookFriPresenter> presenterProvider) {
    return new BookFriFragmentInjector(presenterProvider);
  }

  public void injectPresenter(BookFriFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(fragment, presenterProvider);
  }
}
