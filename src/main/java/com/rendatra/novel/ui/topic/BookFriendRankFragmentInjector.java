/*
 * Supplies a BookFriendRankFragment with its presenter for Dagger: create wraps a presenter
 * provider, and injectMembers hands the fragment and that provider to
 * FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.topic;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookFriendRankFragmentInjector implements MembersInjector<BookFriendRankFragment> {
  private final Provider<BookFriendRankPresenter> presenterProvider;

  public BookFriendRankFragmentInjector(Provider<BookFriendRankPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookFriendRankFragment> create(
      Provider<BookFriendRankPresenter> presenterProvider) {
    return new BookFriendRankFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookFriendRankFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of reaching the injection
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
