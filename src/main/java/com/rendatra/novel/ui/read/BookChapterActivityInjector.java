/*
 * Dagger members injector for BookChapterActivity. injectMembers delegates to injectActivity,
 * which rejects a null activity and then lets ActivityViewMembersInjector set the activity's
 * presenter from the stored provider.
 */
package com.rendatra.novel.ui.read;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookChapterActivityInjector implements MembersInjector<BookChapterActivity> {
  private final Provider<BookChapterPresenter> presenterProvider;

  public BookChapterActivityInjector(Provider<BookChapterPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BookChapterActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<BookChapterActivity> create(Provider<BookChapterPresenter> presenterProvider) {
    return new BookChapterActivityInjector(presenterProvider);
  }

  public void injectActivity(BookChapterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
