/*
 * Dagger members injector for the download manager activity. injectMembers rejects a null
 * activity; otherwise it passes the activity and the DownloadPresenter provider to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.download;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DownloadActivityMembersInjector implements MembersInjector<DownloadActivity> {
  private final Provider<DownloadPresenter> provider;

  public DownloadActivityMembersInjector(Provider<DownloadPresenter> provider) {  
    // This check runs only when the JVM has assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<DownloadActivity> create(Provider<DownloadPresenter> provider) {  
      return new DownloadActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(DownloadActivity instance) {  
    // The NullPointerException is thrown before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, provider);
  }

}
