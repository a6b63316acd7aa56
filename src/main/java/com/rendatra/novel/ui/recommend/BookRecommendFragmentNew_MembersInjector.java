/*
 * A Dagger members injector for BookRecommendFragmentNew. It holds a BookRecommendPresenter
 * provider, and each injectMembers call hands the fragment and that provider to
 * FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.recommend;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRecommendFragmentNew_MembersInjector implements MembersInjector<BookRecommendFragmentNew> {
  private final Provider<BookRecommendPresenter> presenterProvider;

  public BookRecommendFragmentNew_MembersInjector(Provider<BookRecommendPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookRecommendFragmentNew> create(Provider<BookRecommendPresenter> presenterProvider) {
    return new BookRecommendFragmentNew_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookRecommendFragmentNew instance) {
    // A null fragment fails here with an explicit message before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
