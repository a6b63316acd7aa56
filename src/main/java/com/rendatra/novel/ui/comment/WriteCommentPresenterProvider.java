package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

/**
 * Each b() call builds a new WriteCommentPresenter from apiProvider.b() and passes it, with
 * presenterInjector, through a.a.c_2.a.
 */
public final class WriteCommentPresenterProvider implements a.a.b_2 {
  private final a.a_2<WriteCommentPresenter> presenterInjector;

  private final javax.a.a_2<BookApi> apiProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public WriteCommentPresenterProvider(
      a.a_2<WriteCommentPresenter> presenterInjector,
      javax.a.a_2<BookApi> apiProvider) {
    // Asserts are skipped unless enabled, so null arguments may be stored here.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public WriteCommentPresenter createPresenter() {
    return a.a.c_2.a(
        presenterInjector, new WriteCommentPresenter(apiProvider.b()));
  }

  public static a.a.b_2<WriteCommentPresenter> create(
      a.a_2<WriteCommentPresenter> presenterInjector,
      javax.a.a_2<BookApi> apiProvider) {
    return new WriteCommentPresenterProvider(presenterInjector, apiProvider);
  }
}
