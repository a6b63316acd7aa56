/*
 * Dagger factory for BookFriendRankPresenter: each get builds a new presenter around a BookApi
 * taken from the service provider, then runs the members injector on it before returning it.
 */
package com.rendatra.novel.ui.topic;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BookFriendRankPresenter_Factory implements Factory<BookFriendRankPresenter> {
  private final MembersInjector<BookFriendRankPresenter> membersInjector;

  private final Provider<BookApi> serviceProvider;

  public BookFriendRankPresenter_Factory(
      MembersInjector<BookFriendRankPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookFriendRankPresenter get() {
    // The presenter is constructed first so the injector works on a finished instance; the
    // provider is asked for a BookApi on every call.
    return MembersInjectors.injectMembers(
        membersInjector, new BookFriendRankPresenter(serviceProvider.get()));
  }

  public static Factory<BookFriendRankPresenter> create(
      MembersInjector<BookFriendRankPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new BookFriendRankPresenter_Factory(membersInjector, serviceProvider);
  }
}
