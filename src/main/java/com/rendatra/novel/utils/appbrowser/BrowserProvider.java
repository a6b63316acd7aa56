package com.rendatra.novel.utils.appbrowser;

import com.x.service.api.BookApi;

public final class BrowserProvider implements a.a.b_2 {

  /**
   * These asserts run only when the JVM enables assertions; otherwise null arguments are stored
   * unchecked.
   */
  public BrowserProvider(a.a_2<WebViewActionPresenter> presenterA, javax.a.a_2<BookApi> apiA) {
    assert presenterA != null;
    presenterInjector = presenterA;
    assert apiA != null;
    apiProvider = apiA;
  }


  private final a.a_2<WebViewActionPresenter> presenterInjector;

  private final javax.a.a_2<BookApi> apiProvider;
  @Override
  public Object b() {
    return createBrowser();
  }

  /**
   * Builds a new presenter on every call and asks the api provider for a value each time; nothing
   * is cached.
   */
  public  WebViewActionPresenter createBrowser() {
    // inject members into the newly built presenter
    return a.a.c_2.a(presenterInjector,new WebViewActionPresenter(apiProvider.b()));
  }

  public static a.a.b_2<WebViewActionPresenter> of(a.a_2<WebViewActionPresenter> presenterA, javax.a.a_2<BookApi> apiA) {
    return new BrowserProvider(presenterA,apiA);
  }
}
