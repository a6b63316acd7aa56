/*
 * Dagger factory for WebViewActionPresenter. Each get goes through createBrowser, which builds a
 * new presenter from a fresh BookApi taken from apiProvider, then has presenterInjector fill the
 * presenter's injected members before returning it.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.service.api.BookApi;

public final class BrowserProvider implements dagger.internal.Factory {

  public BrowserProvider(dagger.MembersInjector<WebViewActionPresenter> presenterA, javax.inject.Provider<BookApi> apiA) {
    // These null checks run only when JVM assertions are enabled; otherwise a null argument is
    // stored as is.
    assert presenterA != null;
    presenterInjector = presenterA;
    assert apiA != null;
    apiProvider = apiA;
  }


  private final dagger.MembersInjector<WebViewActionPresenter> presenterInjector;

  private final javax.inject.Provider<BookApi> apiProvider;
  @Override
  public Object get() {
    return createBrowser();
  }

  /**
   * The presenter is built with the API first because members can only be injected into an
   * instance that already exists.
   */
  public  WebViewActionPresenter createBrowser() {
    // inject members into the newly built presenter
    return dagger.internal.MembersInjectors.injectMembers(presenterInjector,new WebViewActionPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that gives the same factory as the constructor, typed as a Factory of
   * WebViewActionPresenter.
   */
  public static dagger.internal.Factory<WebViewActionPresenter> of(dagger.MembersInjector<WebViewActionPresenter> presenterA, javax.inject.Provider<BookApi> apiA) {
    return new BrowserProvider(presenterA,apiA);
  }
}
