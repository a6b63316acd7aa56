/*
 * Creates HotwordPresenter instances. Each get builds a new presenter around a BookApi taken from
 * dataServiceProvider, then lets membersInjector fill its fields through
 * MembersInjectors.injectMembers, which returns that same presenter.
 */
package com.rendatra.novel.ui.search;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HotwordPresenterFactory implements Factory<HotwordPresenter> {
  private final MembersInjector<HotwordPresenter> membersInjector;
  private final Provider<BookApi> dataServiceProvider;

  public HotwordPresenterFactory(
      MembersInjector<HotwordPresenter> membersInjector,
      Provider<BookApi> dataServiceProvider) {  
    // These asserts check nothing unless assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public HotwordPresenter get() {  
    return createPresenter();
  }
  public static Factory<HotwordPresenter> create(
          MembersInjector<HotwordPresenter> membersInjector,
          Provider<BookApi> dataServiceProvider) {
    return new HotwordPresenterFactory(membersInjector, dataServiceProvider);
  }

  public HotwordPresenter createPresenter() {
    // The BookApi is fetched once per presenter and passed to the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new HotwordPresenter(dataServiceProvider.get()));
  }
}
