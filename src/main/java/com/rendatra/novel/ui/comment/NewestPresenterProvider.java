package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

/**
 * Each b() call builds a new NewestPresenter from apiProvider.b() and passes it, with
 * presenterInjector, through a.a.c_2.a.
 */
public final class NewestPresenterProvider implements a.a.b_2 {
  private final a.a_2<NewestPresenter> presenterInjector;

  private final javax.a.a_2<BookApi> apiProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public NewestPresenterProvider(
      a.a_2<NewestPresenter> presenterInjector,
      javax.a.a_2<BookApi> apiProvider) {
    // Asserts are skipped unless enabled, so null arguments may be stored.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public NewestPresenter createPresenter() {
    return a.a.c_2.a(
        presenterInjector, new NewestPresenter(apiProvider.b()));
  }

  public static a.a.b_2<NewestPresenter> create(
      a.a_2<NewestPresenter> presenterInjector,
      javax.a.a_2<BookApi> apiProvider) {
    return new NewestPresenterProvider(presenterInjector, apiProvider);
  }
}
