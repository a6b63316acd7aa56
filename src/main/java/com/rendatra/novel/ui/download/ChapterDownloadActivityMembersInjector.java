/*
 * Dagger members injector for the chapter download activity. It holds a presenter provider and
 * gives each activity, together with that provider itself, to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.download;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChapterDownloadActivityMembersInjector implements MembersInjector<ChapterDownloadActivity> {
  private final Provider<ChapterDownloadPresenter> provider;

  public ChapterDownloadActivityMembersInjector(Provider<ChapterDownloadPresenter> provider) {  
    // This null check runs only when the JVM has assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ChapterDownloadActivity> create(Provider<ChapterDownloadPresenter> provider) {  
      return new ChapterDownloadActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ChapterDownloadActivity instance) {  
    // A null activity fails here, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, provider);
  }

}
