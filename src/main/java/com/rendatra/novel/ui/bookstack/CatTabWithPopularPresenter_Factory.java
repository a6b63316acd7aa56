/*
 * Builds CatTabWithPopularPresenter instances. get delegates to createPresenter, which takes a
 * BookApi from dataServiceProvider and passes it to the presenter's constructor. It then runs the
 * stored MembersInjector on the new presenter through MembersInjectors.injectMembers and returns
 * what that call returns.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CatTabWithPopularPresenter_Factory implements Factory<CatTabWithPopularPresenter> {
  private final MembersInjector<CatTabWithPopularPresenter> membersInjector;

  private final Provider<BookApi> dataServiceProvider;

  public CatTabWithPopularPresenter_Factory(
      MembersInjector<CatTabWithPopularPresenter> membersInjector,
      Provider<BookApi> dataServiceProvider) {
    // Both asserts only run with assertions enabled; without them, null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public CatTabWithPopularPresenter get() {
    return createPresenter();
  }

  /**
   * Each call constructs a new presenter and asks the provider for a BookApi again, so any cached
   * tag list starts out empty in every instance.
   */
  public CatTabWithPopularPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new CatTabWithPopularPresenter(dataServiceProvider.get()));
  }

  public static Factory<CatTabWithPopularPresenter> create(
      MembersInjector<CatTabWithPopularPresenter> membersInjector,
      Provider<BookApi> dataServiceProvider) {
    return new CatTabWithPopularPresenter_Factory(membersInjector, dataServiceProvider);
  }
}
