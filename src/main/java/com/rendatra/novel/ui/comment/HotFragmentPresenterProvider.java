package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

/**
 * Each b() call builds a new HotFragmentPresenter from apiProvider.b() and passes it, with
 * presenterInjector, through a.a.c_2.a.
 */
public final class HotFragmentPresenterProvider implements a.a.b_2 {
  private final a.a_2<HotFragmentPresenter> presenterInjector;

  private final javax.a.a_2<BookApi> apiProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public HotFragmentPresenterProvider(
      a.a_2<HotFragmentPresenter> presenterInjector,
      javax.a.a_2<BookApi> apiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored
    // unchecked.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public HotFragmentPresenter createPresenter() {
    return a.a.c_2.a(
        presenterInjector, new HotFragmentPresenter(apiProvider.b()));
  }

  public static a.a.b_2<HotFragmentPresenter> create(
      a.a_2<HotFragmentPresenter> presenterInjector,
      javax.a.a_2<BookApi> apiProvider) {
    return new HotFragmentPresenterProvider(presenterInjector, apiProvider);
  }
}
