/*
 * Dagger factory that builds a new ChapterDownloadPresenter on each get. It takes the BookApi from
 * its provider, passes it to the package-private constructor, and runs the members injector on the
 * new presenter before returning it.
 */
package com.rendatra.novel.ui.download;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChapterDownloadPresenterFactory implements Factory<ChapterDownloadPresenter> {
  private final MembersInjector<ChapterDownloadPresenter> presenterLazy;
  private final Provider<BookApi> serviceProvider;

  public ChapterDownloadPresenterFactory(MembersInjector<ChapterDownloadPresenter> presenterLazy, Provider<BookApi> serviceProvider) {  
    assert presenterLazy != null;
    this.presenterLazy = presenterLazy;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChapterDownloadPresenter get() {  
    // Constructor injection happens first and member injection second;
    // MembersInjectors.injectMembers returns the same presenter it injected.
    return MembersInjectors.injectMembers(presenterLazy, new ChapterDownloadPresenter(serviceProvider.get()));
  }

  public static Factory<ChapterDownloadPresenter> create(MembersInjector<ChapterDownloadPresenter> presenterLazy, Provider<BookApi> serviceProvider) {  
      return new ChapterDownloadPresenterFactory(presenterLazy, serviceProvider);
  }
}
