/*
 * Dagger members injector for FileSystemActivity that stores a provider of FileSystemTabs and, on
 * injection, passes the activity and that provider to ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.book;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileSystemActivityInjector implements MembersInjector {
  private final Provider<com.rendatra.novel.ui.book.FileSystemTabs> presenterProvider;

  @Override
  public void injectMembers(java.lang.Object p0) {
    injectActivity((com.rendatra.novel.ui.book.FileSystemActivity) p0);
  }

  public FileSystemActivityInjector(Provider<com.rendatra.novel.ui.book.FileSystemTabs> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<com.rendatra.novel.ui.book.FileSystemActivity> create(Provider<com.rendatra.novel.ui.book.FileSystemTabs> presenterProvider) {
    return new FileSystemActivityInjector(presenterProvider);
  }

  public void injectActivity(FileSystemActivity fileSystemActivity) {
    // A null target is rejected before the provider is used.
    if (fileSystemActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    ActivityViewMembersInjector.injectPresenter(fileSystemActivity, presenterProvider);
  }
}
