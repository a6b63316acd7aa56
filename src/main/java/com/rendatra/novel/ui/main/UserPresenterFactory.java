/*
 * Builds a new UserPresenter on every get or createPresenter call, constructing it with a BookApi
 * from the provider and running the members injector over it before returning it. The untyped get
 * simply delegates to createPresenter.
 */
package com.rendatra.novel.ui.main;

import com.x.service.api.BookApi;

/**
 * A factory used to create {@link UserPresenter}.
 */
public final class UserPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<UserPresenter> membersInjector;
  private final javax.inject.Provider<BookApi> serviceProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public UserPresenterFactory(
      dagger.MembersInjector<UserPresenter> membersInjector,
      javax.inject.Provider<BookApi> serviceProvider) {
    // The asserts reject null dependencies only when assertions are enabled; otherwise a null is
    // stored and fails at first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public UserPresenter createPresenter() {
    // The presenter is constructed first and then passed through the members injector, so any
    // field injection happens after the constructor has run.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new UserPresenter(serviceProvider.get()));
  }

  public static dagger.internal.Factory<UserPresenter> create(
      dagger.MembersInjector<UserPresenter> membersInjector,
      javax.inject.Provider<BookApi> serviceProvider) {
    return new UserPresenterFactory(membersInjector, serviceProvider);
  }
}
