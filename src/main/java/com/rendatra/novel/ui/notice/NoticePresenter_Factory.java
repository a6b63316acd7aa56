/*
 * Makes NoticePresenter instances on demand. get takes a BookApi from its provider, builds the
 * presenter, runs the members injector over it and returns it. create wraps the constructor.
 */
package com.rendatra.novel.ui.notice;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  private final MembersInjector<NoticePresenter> membersInjector;
  private final Provider<BookApi> serviceProvider;

  public NoticePresenter_Factory(MembersInjector<NoticePresenter> membersInjector,
      Provider<BookApi> serviceProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NoticePresenter get() {
    // Each call makes a new presenter with whatever serviceProvider.get returns at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new NoticePresenter(serviceProvider.get()));
  }

  public static Factory<NoticePresenter> create(
      MembersInjector<NoticePresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new NoticePresenter_Factory(membersInjector, serviceProvider);
  }
}
