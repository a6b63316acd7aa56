/*
 * Gives a RankingLstFragment its presenter. injectMembers delegates to injectRankingLstFragment,
 * which rejects a null fragment and then passes the fragment and the stored RankingLstPresenter
 * provider to FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RankingLstFragment_MembersInjector implements MembersInjector<RankingLstFragment> {
  public RankingLstFragment_MembersInjector(Provider<RankingLstPresenter> presenterProvider) {
    // This check only runs when the JVM has assertions enabled, so a null provider can otherwise
    // be stored unnoticed.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RankingLstFragment instance) {
    injectRankingLstFragment(instance);
  }

  public static MembersInjector<RankingLstFragment> create(
      Provider<RankingLstPresenter> presenterProvider) {
    return new RankingLstFragment_MembersInjector(presenterProvider);
  }

  public void injectRankingLstFragment(RankingLstFragment instance) {
    // A null target fails here, before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }

  private final Provider<RankingLstPresenter> presenterProvider;
}
