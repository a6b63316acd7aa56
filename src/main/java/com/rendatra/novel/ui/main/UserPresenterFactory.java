package com.rendatra.novel.ui.main;

import com.x.service.api.BookApi;

/**
 * A factory used to create {@link UserPresenter}.
 */
public final class UserPresenterFactory implements a.a.b_2 {
  private final a.a_2<UserPresenter> membersInjector;
  private final javax.a.a_2<BookApi> serviceProvider;

  /**
   * Delegates to createPresenter, so every call yields a new instance.
   */
  @Override
public Object b() {
    return createPresenter();
  }

  public UserPresenterFactory(
      a.a_2<UserPresenter> membersInjector,
      javax.a.a_2<BookApi> serviceProvider) {
    // These asserts run only with assertions enabled. Otherwise null arguments pass silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public UserPresenter createPresenter() {
    // Builds the presenter from a freshly provided BookApi and runs the members injector on it
    // before returning.
    return a.a.c_2.a(
        membersInjector, new UserPresenter(serviceProvider.b()));
  }

  public static a.a.b_2<UserPresenter> create(
      a.a_2<UserPresenter> membersInjector,
      javax.a.a_2<BookApi> serviceProvider) {
    return new UserPresenterFactory(membersInjector, serviceProvider);
  }
}
