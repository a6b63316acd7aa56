/*
 * Makes NoticeActivityPresenter instances on demand. get takes a BookApi from its provider,
 * constructs the presenter, runs the members injector over it and returns it. create is a static
 * shortcut to the constructor.
 */
package com.rendatra.novel.ui.notice;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticeActivityPresenter_Factory
    implements Factory<NoticeActivityPresenter> {
  private final MembersInjector<NoticeActivityPresenter> membersInjector;
  private final Provider<BookApi> serviceProvider;

  public NoticeActivityPresenter_Factory(
      MembersInjector<NoticeActivityPresenter> membersInjector,
      Provider<BookApi> serviceProvider) {
    // These asserts run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NoticeActivityPresenter get() {
    // Each call creates a new presenter and calls serviceProvider.get again. Injection happens
    // after construction, so the constructor depends only on the service.
    return MembersInjectors.injectMembers(
        membersInjector, new NoticeActivityPresenter(serviceProvider.get()));
  }

  public static Factory<NoticeActivityPresenter> create(
      MembersInjector<NoticeActivityPresenter> membersInjector,
      Provider<BookApi> serviceProvider) {
    return new NoticeActivityPresenter_Factory(membersInjector, serviceProvider);
  }
}
