/*
 * Builds CatTabPresenter instances. get delegates to createPresenter, which takes a BookApi from
 * dataServiceProvider and passes it to the CatTabPresenter constructor. It then runs the stored
 * MembersInjector on the new presenter through MembersInjectors.injectMembers and returns what
 * that call returns.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CatTabPresenter_Factory implements Factory<CatTabPresenter> {
  private final MembersInjector<CatTabPresenter> membersInjector;

  private final Provider<BookApi> dataServiceProvider;

  public CatTabPresenter_Factory(
      MembersInjector<CatTabPresenter> membersInjector, Provider<BookApi> dataServiceProvider) {
    // Both asserts only run with assertions enabled; without them, null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public CatTabPresenter get() {
    return createPresenter();
  }

  /**
   * Each call constructs a new presenter and asks the provider for a BookApi again; nothing is
   * cached in this factory.
   */
  public CatTabPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new CatTabPresenter(dataServiceProvider.get()));
  }

  public static Factory<CatTabPresenter> create(
      MembersInjector<CatTabPresenter> membersInjector, Provider<BookApi> dataServiceProvider) {
    return new CatTabPresenter_Factory(membersInjector, dataServiceProvider);
  }
}
