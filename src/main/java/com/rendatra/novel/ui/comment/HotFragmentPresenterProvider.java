/*
 * Dagger factory for HotFragmentPresenter. create stores the member injector and api provider, and
 * every get() call makes a new presenter from apiProvider.get() and injects its members.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

/**
 * Each get() call builds a new HotFragmentPresenter from apiProvider.get() and passes it, with
 * presenterInjector, through MembersInjectors.injectMembers.
 */
public final class HotFragmentPresenterProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<HotFragmentPresenter> presenterInjector;

  private final javax.inject.Provider<BookApi> apiProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public HotFragmentPresenterProvider(
      dagger.MembersInjector<HotFragmentPresenter> presenterInjector,
      javax.inject.Provider<BookApi> apiProvider) {
    // Checked only when assertions are enabled; otherwise a null dependency fails later, when
    // createPresenter runs.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public HotFragmentPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(
        presenterInjector, new HotFragmentPresenter(apiProvider.get()));
  }

  /**
   * Static shorthand for the constructor, typed as a factory of HotFragmentPresenter.
   */
  public static dagger.internal.Factory<HotFragmentPresenter> create(
      dagger.MembersInjector<HotFragmentPresenter> presenterInjector,
      javax.inject.Provider<BookApi> apiProvider) {
    return new HotFragmentPresenterProvider(presenterInjector, apiProvider);
  }
}
