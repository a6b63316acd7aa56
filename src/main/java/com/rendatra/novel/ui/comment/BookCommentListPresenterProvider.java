package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

/**
 * Each b() call builds a new BookCommentListPresenter from apiProvider.b() and passes it, with
 * presenterInjector, through a.a.c_2.a.
 */
public final class BookCommentListPresenterProvider implements a.a.b_2 {
  private final a.a_2<BookCommentListPresenter> presenterInjector;

  private final javax.a.a_2<BookApi> apiProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public BookCommentListPresenterProvider(
      a.a_2<BookCommentListPresenter> presenterInjector,
      javax.a.a_2<BookApi> apiProvider) {
    // Asserts are skipped unless enabled, so null arguments may be stored.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public BookCommentListPresenter createPresenter() {
    return a.a.c_2.a(
        presenterInjector, new BookCommentListPresenter(apiProvider.b()));
  }

  public static a.a.b_2<BookCommentListPresenter> create(
      a.a_2<BookCommentListPresenter> presenterInjector,
      javax.a.a_2<BookApi> apiProvider) {
    return new BookCommentListPresenterProvider(presenterInjector, apiProvider);
  }
}
