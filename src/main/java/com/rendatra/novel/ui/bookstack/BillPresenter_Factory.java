/*
 * Builds RankTabProvider instances. get delegates to createPresenter, which takes a BookApi from
 * dataServiceProvider and passes it to the RankTabProvider constructor. It then runs the stored
 * MembersInjector on the new object through MembersInjectors.injectMembers and returns what that
 * call returns.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<RankTabProvider> {
  private final MembersInjector<RankTabProvider> membersInjector;

  private final Provider<BookApi> dataServiceProvider;

  public BillPresenter_Factory(
      MembersInjector<RankTabProvider> membersInjector, Provider<BookApi> dataServiceProvider) {
    // Both asserts only run with assertions enabled; without them, null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public RankTabProvider get() {
    return createPresenter();
  }

  /**
   * Each call constructs a new instance and asks the provider for a BookApi again; nothing is
   * cached in this factory.
   */
  public RankTabProvider createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new RankTabProvider(dataServiceProvider.get()));
  }

  public static Factory<RankTabProvider> create(
      MembersInjector<RankTabProvider> membersInjector, Provider<BookApi> dataServiceProvider) {
    return new BillPresenter_Factory(membersInjector, dataServiceProvider);
  }
}
