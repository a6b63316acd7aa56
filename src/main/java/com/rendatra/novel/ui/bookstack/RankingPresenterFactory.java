/*
 * Dagger factory that builds a new RankingLstPresenter on each get call: it takes a BookApi from
 * the provider, passes it to the presenter's constructor, and then runs the members injector on
 * the new presenter before returning it. The static create method returns a new factory and is
 * used in place of calling the constructor directly.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RankingPresenterFactory implements Factory<RankingLstPresenter> {
  private final MembersInjector<RankingLstPresenter> membersInjector;

  private final Provider<BookApi> dataServiceProvider;

  public RankingPresenterFactory(MembersInjector<RankingLstPresenter> membersInjector, Provider<BookApi> dataServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored without any check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public RankingLstPresenter get() {
    // Members are injected only after construction, so the presenter's constructor cannot use any
    // injected field.
    return MembersInjectors.injectMembers(membersInjector, new RankingLstPresenter(dataServiceProvider.get()));
  }

  public static Factory<RankingLstPresenter> create(MembersInjector<RankingLstPresenter> membersInjector, Provider<BookApi> dataServiceProvider) {
    return new RankingPresenterFactory(membersInjector, dataServiceProvider);
  }
}
