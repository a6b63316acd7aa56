/*
 * Builds a new StackRoomPresenter on every get() call. It takes a BookApi from the provider and
 * then runs the members injector over the new presenter.
 */
package com.rendatra.novel.ui.stackroom;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class StackRoomPresenter_Factory implements Factory<StackRoomPresenter> {

  private final MembersInjector<StackRoomPresenter> membersInjector;

  private final Provider<BookApi> serviceProvider;

  public StackRoomPresenter_Factory(MembersInjector<StackRoomPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    // These asserts only run with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StackRoomPresenter get() {
      return newPresenter();
  }

  /**
   * Each call asks serviceProvider for a BookApi again, so whether presenters share one depends on
   * that provider's scope.
   */
  public StackRoomPresenter newPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new StackRoomPresenter(serviceProvider.get()));
  }

  public static Factory<StackRoomPresenter> create(
          MembersInjector<StackRoomPresenter> membersInjector,
          Provider<BookApi> serviceProvider) {
    return new StackRoomPresenter_Factory(membersInjector, serviceProvider);
  }
}
