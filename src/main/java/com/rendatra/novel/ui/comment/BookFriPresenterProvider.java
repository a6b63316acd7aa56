package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

/**
 * Each b() call builds a new BookFriPresenter from apiProvider.b() and passes it, with
 * presenterInjector, through a.a.c_2.a.
 */
public final class BookFriPresenterProvider implements a.a.b_2 {
  private final a.a_2<BookFriPresenter> presenterInjector;

  private final javax.a.a_2<BookApi> apiProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public BookFriPresenterProvider(
      a.a_2<BookFriPresenter> presenterInjector,
      javax.a.a_2<BookApi> apiProvider) {
    // Asserts are skipped unless enabled, so null arguments may be stored.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public BookFriPresenter createPresenter() {
    return a.a.c_2.a(
        presenterInjector, new BookFriPresenter(apiProvider.b()));
  }

  public static a.a.b_2<BookFriPresenter> create(
      a.a_2<BookFriPresenter> presenterInjector,
      javax.a.a_2<BookApi> apiProvider) {
    return new BookFriPresenterProvider(presenterInjector, apiProvider);
  }
}
