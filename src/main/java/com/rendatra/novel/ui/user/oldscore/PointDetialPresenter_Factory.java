/*
 * Dagger factory that gives out a new PointDetialPresenter on each get(): the BookApi from its
 * provider goes to the constructor, then the members injector runs on the new object.
 */
package com.rendatra.novel.ui.user.oldscore;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds PointDetialPresenter by constructor injection first, then field injection.
 */
public final class PointDetialPresenter_Factory implements Factory<PointDetialPresenter> {
  /**
   * Fills the presenter's injected fields once the constructor has returned.
   */
  private final MembersInjector<PointDetialPresenter> membersInjector;
  private final Provider<BookApi> serviceProvider;

  public PointDetialPresenter_Factory(MembersInjector<PointDetialPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // the failure shows up later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PointDetialPresenter get() {
    // Nothing is cached, so two calls give two presenters, and serviceProvider.get() is asked
    // again each time.
    return MembersInjectors.injectMembers(membersInjector, new PointDetialPresenter(serviceProvider.get()));
  }

  public static Factory<PointDetialPresenter> create(MembersInjector<PointDetialPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new PointDetialPresenter_Factory(membersInjector, serviceProvider);
  }
}
