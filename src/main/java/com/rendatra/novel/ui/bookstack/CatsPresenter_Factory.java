/*
 * Builds CatsPresenter instances. get delegates to createPresenter, which takes a BookApi from
 * dataServiceProvider and passes it to the CatsPresenter constructor. It then runs the stored
 * MembersInjector on the new presenter through MembersInjectors.injectMembers and returns what
 * that call returns.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CatsPresenter_Factory implements Factory<CatsPresenter> {
  private final MembersInjector<CatsPresenter> membersInjector;

  private final Provider<BookApi> dataServiceProvider;

  public CatsPresenter_Factory(
      MembersInjector<CatsPresenter> membersInjector, Provider<BookApi> dataServiceProvider) {
    // Both asserts only run with assertions enabled; without them, null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public CatsPresenter get() {
    return createPresenter();
  }

  /**
   * Each call constructs a new presenter and asks the provider for a BookApi again; nothing is
   * cached in this factory.
   */
  public CatsPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new CatsPresenter(dataServiceProvider.get()));
  }

  public static Factory<CatsPresenter> create(
      MembersInjector<CatsPresenter> membersInjector, Provider<BookApi> dataServiceProvider) {
    return new CatsPresenter_Factory(membersInjector, dataServiceProvider);
  }
}
