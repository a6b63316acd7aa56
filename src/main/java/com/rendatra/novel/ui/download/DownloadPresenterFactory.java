/*
 * Dagger factory that builds a new DownloadPresenter on each get, using its no-argument
 * constructor, and runs the members injector on it before returning it.
 */
package com.rendatra.novel.ui.download;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DownloadPresenterFactory implements Factory<DownloadPresenter> {
  private final MembersInjector<DownloadPresenter> provider;

  public DownloadPresenterFactory(MembersInjector<DownloadPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DownloadPresenter get() {  
    // Each call constructs and returns a distinct presenter.
    return MembersInjectors.injectMembers(provider, new DownloadPresenter());
  }

  public static Factory<DownloadPresenter> create(MembersInjector<DownloadPresenter> provider) {  
      return new DownloadPresenterFactory(provider);
  }
}
